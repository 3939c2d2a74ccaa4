/*
 * Binds one service-area entry to each row for the index tab: rounded picture, an optional
 * coloured logo tag, name, a now-listening marker and a grey overlay. convert gives every row a
 * fresh mutated copy of the tag background before anything else, so colouring one row's tag cannot
 * tint another's. The tag shows only when logoTag exists and has a title, and its colour comes
 * from the first entry of the colour string once split into a list.
 */
package com.galvirix.luchengjia.adapter.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.IndexTab1NoLoginBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class IndexTab11ServiceListAdapter extends BaseQuickAdapter<IndexTab1NoLoginBean.DataBean.AllServiceAreaBean, BaseViewHolder> {
    private Context mContext;

    public IndexTab11ServiceListAdapter(Context mContext, List<IndexTab1NoLoginBean.DataBean.AllServiceAreaBean> datas) {
        super(R.layout.item_index_tab11_service_list, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTab1NoLoginBean.DataBean.AllServiceAreaBean item) {
        TextView tv_item_index_tab11_service_list_tag = helper.getView(R.id.tv_item_index_tab11_service_list_tag);
        RoundCornerImageView riv_item_index_tab11_service_list = helper.getView(R.id.riv_item_index_tab11_service_list);
        //tag背景drawable（每次新建为默认颜色，mutate 后只改本行的颜色）
        GradientDrawable tagDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_item_index_tab11_service_list_tag).mutate();
        // The drawable is attached before the colour branch, so a later setColor on tagDrawable
        // changes this view directly because it is the same object, and a row without a colour
        // keeps the resource's default.
        tv_item_index_tab11_service_list_tag.setBackground(tagDrawable);

        if (!StringUtil.isEmpty(item.getPicUrl())) {
            //加载圆角图片
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getPicUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(riv_item_index_tab11_service_list);
        } else {
            // Clearing cancels any pending Glide request on this recycled view before the default
            // icon is set, so an older picture cannot replace it.
            GlideApp.with(mContext.getApplicationContext()).clear(riv_item_index_tab11_service_list);
            riv_item_index_tab11_service_list.setImageResource(R.mipmap.icon_default_1);
        }

        //logoTag是否存在
        helper.setGone(R.id.tv_item_index_tab11_service_list_tag, item.getLogoTag() != null && !StringUtil.isEmpty(item.getLogoTag().getTitle()));
        if (item.getLogoTag() != null) {
            // The tag shows only with a title; without a colour it keeps the default background
            // colour set above.
            if (!StringUtil.isEmpty(item.getLogoTag().getTitle())) {
                // When the title is missing nothing is written, since the setGone above has
                // already removed the tag.
                helper.setText(R.id.tv_item_index_tab11_service_list_tag, item.getLogoTag().getTitle());
            }

            if (!StringUtil.isEmpty(item.getLogoTag().getColor())) {
                // Only the first entry of the split colour string is used; Color.parseColor
                // accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
                // on others, e.g. a first entry of #FF8800 paints the tag orange.
                tagDrawable.setColor(Color.parseColor(StringUtil.strToList(item.getLogoTag().getColor()).get(0)));
            }
        }

        if (!StringUtil.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_index_tab11_service_list_name, item.getName());
        } else {
            helper.setText(R.id.tv_item_index_tab11_service_list_name, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_index_tab11_service_list_name, item.getName());
        } else {
            helper.setText(R.id.tv_item_index_tab11_service_list_name, mContext.getResources().getString(R.string.default_));
        }

        //判断是否为当前收听
        if (item.isIfUserActiveHear()) {
            // setGone(id, true) shows the marker and false removes it from layout; setting it in
            // both branches keeps recycled rows from inheriting the previous state.
            helper.setGone(R.id.ll_item_index_tab11_service_list_now, true);
        } else {
            helper.setGone(R.id.ll_item_index_tab11_service_list_now, false);

        }

        //是否不在收听范围内
        if (item.isGray()) {
            // The overlay follows isGray in the same way, visible only for flagged entries and
            // gone for all others.
            helper.setGone(R.id.riv_item_index_tab11_service_list_gray, true);
        } else {
            helper.setGone(R.id.riv_item_index_tab11_service_list_gray, false);
        }


    }
}
