/*
 * Tab-style strip of string tags. The tag equal to the stored selected value gets
 * bg_expressway_service_index_select and color_selected, and every other tag gets the unselect
 * drawable and color_unselected. setSelected changes the stored value, which shows once the rows
 * are rebound.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

public class HotelIndexSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Null until setSelected is called, so every tag renders unselected at first. Tags themselves
     * must be non-null, because convert calls tag.equals on them.
     */
    private String selected;

    public HotelIndexSelectAdapter(Context context, List<String> data) {
        super(R.layout.item_hotel_index_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String tag) {
        if (tag.equals(selected)) {
            helper.setBackgroundRes(R.id.tv_hotel_index_selectname, R.drawable.bg_expressway_service_index_select);
            helper.setTextColor(R.id.tv_hotel_index_selectname, context.getResources().getColor(R.color.color_selected, null));
        } else {
            helper.setBackgroundRes(R.id.tv_hotel_index_selectname, R.drawable.bg_expressway_service_index_unselect);
            helper.setTextColor(R.id.tv_hotel_index_selectname, context.getResources().getColor(R.color.color_unselected, null));
        }
        helper.setText(R.id.tv_hotel_index_selectname, tag);
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
