/*
 * Binds each IndexTab2SelectListBean to one tag label whose background drawable and text color
 * follow only the bean's own isSelect flag. A change to that flag shows only after the row is
 * bound again.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.city.IndexTab2SelectListBean;

import java.util.List;

public class MutiSubSelectAdapter extends BaseQuickAdapter<IndexTab2SelectListBean, BaseViewHolder> {

    private Context context;

    public MutiSubSelectAdapter(Context context, List<IndexTab2SelectListBean> list) {
        super(R.layout.item_expressway_service_index_select, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexTab2SelectListBean bean) {
        // Both branches set the background and the color, so a recycled holder never keeps the
        // styling of the row it showed before; getColor(int, Theme) needs API 23 or higher.
        if (bean.isSelect()) {
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_select);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname, context.getResources().getColor(R.color.color_selected, null));
        } else {
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_unselect);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname, context.getResources().getColor(R.color.color_unselected, null));
        }
        helper.setText(R.id.tv_expressway_service_index_selectname, bean.getTag());
    }
}
