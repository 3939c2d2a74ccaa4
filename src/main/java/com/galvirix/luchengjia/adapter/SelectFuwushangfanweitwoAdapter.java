/*
 * Lists ServiceListBean Children names and styles each row from its own isSelect flag. A selected
 * row gets the title color as its background with white text, and any other row gets a white
 * background with color_text3 text.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceListBean;

import java.util.List;

public class SelectFuwushangfanweitwoAdapter extends BaseQuickAdapter<ServiceListBean.DataBean.Children, BaseViewHolder> {

    private Context context;

    public SelectFuwushangfanweitwoAdapter(Context context, List<ServiceListBean.DataBean.Children> list) {
        super(R.layout.item_fanweitwo_select, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.DataBean.Children item) {


        // Both branches set the background and the text color, so a recycled holder never carries
        // over the other state.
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
