/*
 * Adapter that inflates item_hotel_appraise_list once for each string in the list; convert reads
 * nothing from the string and sets no views, so each row shows the layout exactly as inflated.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

public class HotelAppraiseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public HotelAppraiseListAdapter(Context context, List<String> data) {
        super(R.layout.item_hotel_appraise_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String str) {

    }
}
