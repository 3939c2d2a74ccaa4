/*
 * A hotel detail tab fragment whose only behavior is returning fragment_hotel_detail_tab2 as its
 * layout id; it adds no logic of its own.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

/**
 * 酒店详情：酒店政策页
 */
public class HotelDetailTab2Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_detail_tab2;
    }
}
