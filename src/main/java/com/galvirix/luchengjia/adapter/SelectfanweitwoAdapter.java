/*
 * Renders each Children item of a service list as a row in item_fanwei_select. The highlight comes
 * from the item's own isSelect flag rather than from adapter state, so toggling that flag and
 * rebinding is left to the caller.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceListBean;

import java.util.List;

public class SelectfanweitwoAdapter extends BaseQuickAdapter<ServiceListBean.DataBean.Children, BaseViewHolder> {
    private Context context;

    public SelectfanweitwoAdapter(Context context, List<ServiceListBean.DataBean.Children> data) {
        super(R.layout.item_fanwei_select, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.DataBean.Children item) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the item it last showed.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.white));
        } else {

            helper.setBackgroundColor(R.id.tv_city_name, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text3));
        }

        helper.setText(R.id.tv_city_name, item.getName());


    }
}
