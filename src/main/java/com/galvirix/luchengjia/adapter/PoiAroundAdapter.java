package com.galvirix.luchengjia.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

/**
 * Lists AMap PoiItem results with the title, the snippet shown as the address, and a formatted
 * distance. The constructor passes no list, so the adapter starts with no items.
 */
public class PoiAroundAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private static final String TAG = "PoiAroundAdapter";

    public PoiAroundAdapter() {
        super(R.layout.item_shanghu_map_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        String title = item.getTitle();

        int distance = item.getDistance();
        String address = item.getSnippet();

        helper.setText(R.id.tv_name, title);

        // Distances below 1000 stay in metres, so 850 gives "850m"; 1234 is divided by 1000 and
        // formatted to one decimal as "1.2km", using the default locale's decimal separator.
        if (distance < 1000) {
            helper.setText(R.id.tv_distance, distance + "m");
        } else {
            double dis = (double) distance;
            String disStr = String.format("%.1f", dis / 1000);
            helper.setText(R.id.tv_distance, disStr + "km");
        }
        helper.setText(R.id.tv_address, address);

    }
}
