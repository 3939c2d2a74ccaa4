/*
 * Shows third-level service-type children in item_city_select and marks each row from the item's
 * own isSelect flag, so several rows can be highlighted together.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceTypeBean;

import java.util.List;

public class ServiceType3MutiSelectAdapter extends BaseQuickAdapter<ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {
    private Context context;

    /**
     * Keeps the Context only to resolve colour resources in convert.
     */
    public ServiceType3MutiSelectAdapter(Context context, List<ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.item_city_select, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceTypeBean.DataBean.ChildrenBeanX.ChildrenBean item) {
        // The selected branch sets only the text colour; the unselected branch also sets a white
        // background.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
        } else {
            helper.setBackgroundColor(R.id.tv_city_name, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text3));
        }

        helper.setText(R.id.tv_city_name, item.getName());
    }
}
