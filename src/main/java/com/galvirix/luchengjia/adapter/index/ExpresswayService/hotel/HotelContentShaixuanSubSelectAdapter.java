/*
 * Shows filter tag chips on item_hotel_content_shaixuan_subselect and styles each chip from its
 * own bean's isSelect flag. Any number of chips can therefore be highlighted at once, and the
 * selection state lives in the data list rather than in the adapter.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;

import java.util.List;

public class HotelContentShaixuanSubSelectAdapter extends BaseQuickAdapter<HotelContentSubSelectListBean, BaseViewHolder> {
    private Context context;

    public HotelContentShaixuanSubSelectAdapter(Context context, List<HotelContentSubSelectListBean> data) {
        super(R.layout.item_hotel_content_shaixuan_subselect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelContentSubSelectListBean bean) {
        // Both branches set the background and the text color, so a recycled view never keeps the
        // previous row's highlight. For example, a selected bean gets bg_solid_title_select with
        // white text, and an unselected one gets a plain colorF7F7F7 fill with color_text3.
        if (bean.isSelect()) {
            helper.setBackgroundRes(R.id.tv_hotel_content_sub_selectname, R.drawable.bg_solid_title_select);
            helper.setTextColor(R.id.tv_hotel_content_sub_selectname, context.getResources().getColor(R.color.white, null));
        } else {
            helper.setBackgroundColor(R.id.tv_hotel_content_sub_selectname,context.getResources().getColor(R.color.colorF7F7F7,null));
            helper.setTextColor(R.id.tv_hotel_content_sub_selectname, context.getResources().getColor(R.color.color_text3, null));
        }
        helper.setText(R.id.tv_hotel_content_sub_selectname, bean.getTag());
    }
}
