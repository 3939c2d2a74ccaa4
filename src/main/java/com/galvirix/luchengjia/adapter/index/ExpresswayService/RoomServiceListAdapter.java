/*
 * Each row takes one RoomingListServiceBean and writes its fields into the item_room_service_list
 * views. Every text field falls back to the shared default string when empty, and the image is
 * loaded through Glide with the default icon for error and null loads.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.RoomingListServiceBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

/**
 * Binds room-service entries: image, name, tag, score, evaluation, monthly count, range and price.
 */
public class RoomServiceListAdapter extends BaseQuickAdapter<RoomingListServiceBean, BaseViewHolder> {
    private Context mContext;

    public RoomServiceListAdapter(Context mContext, List<RoomingListServiceBean> datas) {
        super(R.layout.item_room_service_list, datas);
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomingListServiceBean item) {
        RoundCornerImageView iv_room_service_list_img=helper.getView(R.id.iv_room_service_list_img);

        // Glide runs only when isIntEmpty is false for the image value; error and fallback both
        // give the default icon.
        if(!StringUtil.isIntEmpty(item.getImg())){
            //加载圆角图片
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getImg())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(iv_room_service_list_img);
        }

        if(!StringUtil.isEmpty(item.getName())){
            helper.setText(R.id.tv_room_service_list_name,item.getName());
        }else{
            helper.setText(R.id.tv_room_service_list_name,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getTag())){
            helper.setText(R.id.tv_room_service_list_tag,item.getTag());
        }else{
            helper.setText(R.id.tv_room_service_list_tag,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getScore())){
            // The 分 suffix is appended, e.g. a score of 4.5 shows as 4.5分.
            helper.setText(R.id.tv_room_service_list_score,item.getScore()+"分");
        }else{
            helper.setText(R.id.tv_room_service_list_score,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getEvaluate())){
            helper.setText(R.id.tv_room_service_list_evaluate,item.getEvaluate());
        }else{
            helper.setText(R.id.tv_room_service_list_evaluate,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getCount())){
            // The count sits between 月服务 and 次, e.g. a count of 12 shows as 月服务12次.
            helper.setText(R.id.tv_room_service_list_count,"月服务"+item.getCount()+"次");
        }else{
            helper.setText(R.id.tv_room_service_list_count,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getRange())){
            // Range and price are shown exactly as given, with no unit or prefix added.
            helper.setText(R.id.tv_room_service_list_range,item.getRange());
        }else{
            helper.setText(R.id.tv_room_service_list_range,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isEmpty(item.getPrice())){
            helper.setText(R.id.tv_room_service_list_price,item.getPrice());
        }else{
            helper.setText(R.id.tv_room_service_list_price,mContext.getResources().getString(R.string.default_));
        }
    }
}
