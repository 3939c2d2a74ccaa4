/*
 * Renders single-choice tag chips. Each bean's tag is compared with one shared selected string:
 * the matching chip gets the filled bg_solid_title_select highlight with white text, and the rest
 * get a flat colorF7F7F7 fill with color_text3. A screen sets the choice through setSelected and
 * then refreshes the adapter so that convert restyles the rows; two beans with the same tag would
 * both light up.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentDetailAppraiseSelectListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class HotelContentDetailAppraiseSubSelectAdapter extends BaseQuickAdapter<HotelContentDetailAppraiseSelectListBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts as "", which no row can match, because rows with an empty tag skip all styling and
     * text setting.
     */
    private String selected="";
    public HotelContentDetailAppraiseSubSelectAdapter(Context context, List<HotelContentDetailAppraiseSelectListBean> data) {
        super(R.layout.item_hotel_content_shaixuan_subselect, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelContentDetailAppraiseSelectListBean bean) {
        if (!StringUtil.isEmpty(bean.getTag())) {
            if(bean.getTag().equals(selected)){
                helper.setBackgroundRes(R.id.tv_hotel_content_sub_selectname,R.drawable.bg_solid_title_select);
                helper.setTextColor(R.id.tv_hotel_content_sub_selectname,context.getResources().getColor(R.color.white,null));
            }else{
                helper.setBackgroundColor(R.id.tv_hotel_content_sub_selectname,context.getResources().getColor(R.color.colorF7F7F7,null));
                helper.setTextColor(R.id.tv_hotel_content_sub_selectname,context.getResources().getColor(R.color.color_text3,null));
            }
            helper.setText(R.id.tv_hotel_content_sub_selectname, bean.getTag());
        }

    }

    /**
     * The value is only stored here, so rows pick it up the next time they are bound.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
