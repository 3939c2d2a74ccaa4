/*
 * Shows third-level service-type children in item_city_select as a single choice keyed by code:
 * setSelectedCity stores that code, and convert highlights the row whose code equals it.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceTypeBean;

import java.util.List;

public class ServiceType3SelectAdapter extends BaseQuickAdapter<ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {
    private Context context;
    private String selectedCity;

    public ServiceType3SelectAdapter(Context context, List<ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.item_city_select, data);
        this.context = context;


    }


    /**
     * Stores the code without notifying, so rows change only once rebound; with null, no row
     * matches.
     */
    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean item) {
        // item.getCode() must be non-null because equals is called on it; if two items share a
        // code, both are highlighted.
        if (item.getCode().equals(selectedCity)) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
        } else {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text1));
        }

        helper.setText(R.id.tv_city_name, item.getName());
    }
}
