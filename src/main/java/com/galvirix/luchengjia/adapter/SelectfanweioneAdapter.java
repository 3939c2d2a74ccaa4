/*
 * Lists ServiceListBean DataBean names and colors the row whose name equals fuwufanwei with the
 * title color, while other rows get color_text3. The match is by name, not by id.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceListBean;

import java.util.List;

public class SelectfanweioneAdapter extends BaseQuickAdapter<ServiceListBean.DataBean, BaseViewHolder> {

    private String fuwufanwei;

    private Context context;

    public SelectfanweioneAdapter(Context context, List<ServiceListBean.DataBean> list) {
        super(R.layout.item_fanwei_select, list);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.DataBean item) {

        // With fuwufanwei unset, equals(null) is false for every row, so all rows get color_text3;
        // a null name on a row would throw.
        if (item.getName().equals(fuwufanwei)) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));

        }else{
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text3));
        }
        helper.setText(R.id.tv_city_name, item.getName());


    }

    /**
     * Only stores the name; rows change color only after the adapter is notified.
     */
    public void setFuwufanwei(String fuwufanwei) {
        this.fuwufanwei = fuwufanwei;
    }

}
