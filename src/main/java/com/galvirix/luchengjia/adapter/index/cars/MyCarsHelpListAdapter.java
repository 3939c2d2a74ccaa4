/*
 * Binds help entries to item_my_cars_help rows: an avatar loaded into a circular image view from a
 * resource id, plus nickname, time and title text. Each text falls back to the default_ string
 * when the bean's value is empty. Glide is started from the application context, so the image
 * request is tied to the application's lifetime rather than to the hosting screen.
 */
package com.galvirix.luchengjia.adapter.index.cars;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.cars.MyCarsHelpListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.CircleImageView;

import java.util.List;

public class MyCarsHelpListAdapter extends BaseQuickAdapter<MyCarsHelpListBean, BaseViewHolder> {
    private Context mContext;

    public MyCarsHelpListAdapter(Context context, List<MyCarsHelpListBean> data) {
        super(R.layout.item_my_cars_help, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarsHelpListBean bean) {
        CircleImageView headpic=helper.getView(R.id.iv_city_forum_index_list_headpic);
        // getImg is a drawable resource id, loaded through Glide's load(Integer); error and
        // fallback both show icon_default_1.
        if (!StringUtil.isIntEmpty(bean.getImg())) {
            GlideApp.with(mContext.getApplicationContext())
                    .load(Integer.valueOf(bean.getImg()))
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(headpic);
        }
        // Each text field is written in both branches, so a recycled row never shows another
        // entry's nickname, time or title. For example, a bean with a title but an empty time
        // shows its title, and default_ in the time view.
        if(!StringUtil.isEmpty(bean.getNickName())){
            helper.setText(R.id.tv_city_forum_index_list_nickname,bean.getNickName());
        }else{
            helper.setText(R.id.tv_city_forum_index_list_nickname, mContext.getResources().getString(R.string.default_));
        }
        if(!StringUtil.isEmpty(bean.getTime())){
            helper.setText(R.id.tv_city_forum_index_list_time,bean.getTime());
        }else{
            helper.setText(R.id.tv_city_forum_index_list_time, mContext.getResources().getString(R.string.default_));
        }
        if(!StringUtil.isEmpty(bean.getTitle())){
            helper.setText(R.id.tv_city_forum_index_list_title, bean.getTitle());
        }else{
            helper.setText(R.id.tv_city_forum_index_list_title, mContext.getResources().getString(R.string.default_));
        }

    }
}
