/*
 * Lists top-level service-type entries in item_city_select and marks one of them by code:
 * setSelectedPurpose stores the chosen code, and convert colours the row whose code equals it.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceTypeBean;

import java.util.List;

public class ServiceType1SelectAdapter extends BaseQuickAdapter<ServiceTypeBean.DataBean, BaseViewHolder> {
    private Context context;
    private String selectedPurpose;

    public ServiceType1SelectAdapter(Context context, List<ServiceTypeBean.DataBean> data) {
        super(R.layout.item_city_select, data);
        this.context = context;


    }


    /**
     * Only stores the code; rows show the change after they are rebound, for example through
     * notifyDataSetChanged.
     */
    public void setSelectedPurpose(String selectedPurpose) {
        this.selectedPurpose = selectedPurpose;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean.DataBean item) {
        // A null selectedPurpose matches nothing, so every row takes the plain colour.
        if (item.getCode().equals(selectedPurpose)) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
        } else {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text1));
        }

        helper.setText(R.id.tv_city_name, item.getName());
    }
}
