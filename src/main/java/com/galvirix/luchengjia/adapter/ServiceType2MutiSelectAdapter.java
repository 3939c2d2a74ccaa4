/*
 * Shows second-level service-type children in item_city_select, with selection taken from each
 * item's isSelect flag so that several rows can be marked at once.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceTypeBean;

import java.util.List;

public class ServiceType2MutiSelectAdapter extends BaseQuickAdapter<ServiceTypeBean.DataBean.ChildrenBeanX, BaseViewHolder> {
    private Context context;
    private String selected;

    /**
     * Keeps the Context only to resolve colour resources in convert.
     */
    public ServiceType2MutiSelectAdapter(Context context, List<ServiceTypeBean.DataBean.ChildrenBeanX> data) {
        super(R.layout.item_city_select, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean.DataBean.ChildrenBeanX item) {
        // A selected row changes only its text colour; the white background is set in the other
        // branch alone.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
        } else {
            helper.setBackgroundColor(R.id.tv_city_name, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text3));
        }

        helper.setText(R.id.tv_city_name, item.getName());
    }
}
