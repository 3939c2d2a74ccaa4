/*
 * A hotel detail tab fragment whose only behavior is returning fragment_hotel_detail_tab1 as its
 * layout id; it adds no logic of its own.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

/**
 * 酒店详情：酒店设施页
 */
public class HotelDetailTab1Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_detail_tab1;
    }
}
