/*
 * Uses the same per-bean selection styling as the shaixuan chip adapter, but on
 * item_hotel_content_subselect, where unselected chips use the bg_solid_white_unselect drawable
 * and color_text1 instead of a flat color fill. Selection is read from each bean's isSelect, so
 * callers toggle the beans and refresh the adapter to change the highlights.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;

import java.util.List;

public class HotelContentSubSelectAdapter extends BaseQuickAdapter<HotelContentSubSelectListBean, BaseViewHolder> {
    private Context context;

    public HotelContentSubSelectAdapter(Context context, List<HotelContentSubSelectListBean> data) {
        super(R.layout.item_hotel_content_subselect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelContentSubSelectListBean bean) {
        // The text is set after styling in either branch, so every bound row shows its tag
        // whatever its state.
        if (bean.isSelect()) {
            helper.setBackgroundRes(R.id.tv_hotel_content_sub_selectname, R.drawable.bg_solid_title_select);
            helper.setTextColor(R.id.tv_hotel_content_sub_selectname, context.getResources().getColor(R.color.white, null));
        } else {
            helper.setBackgroundRes(R.id.tv_hotel_content_sub_selectname,R.drawable.bg_solid_white_unselect);
            helper.setTextColor(R.id.tv_hotel_content_sub_selectname, context.getResources().getColor(R.color.color_text1, null));
        }
        helper.setText(R.id.tv_hotel_content_sub_selectname, bean.getTag());
    }
}
