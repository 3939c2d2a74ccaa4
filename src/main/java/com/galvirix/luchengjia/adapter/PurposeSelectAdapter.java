/*
 * Lists ChildrenBeanX names on the item_city_select layout and colors the row whose id equals
 * selectedPurpose with the title color, while every other row gets color_text1. setSelectedPurpose
 * only stores the id and does not refresh, so rows repaint only after a notify call.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.area.SysAreaListBean;

import java.util.List;

public class PurposeSelectAdapter extends BaseQuickAdapter<SysAreaListBean.DataBean.ChildrenBeanX, BaseViewHolder> {

    private String selectedPurpose;

    private Context context;

    public PurposeSelectAdapter(Context context, List<SysAreaListBean.DataBean.ChildrenBeanX> list) {
		super(R.layout.item_city_select, list);
	this.context = context;
	}

    @Override
    protected void convert(BaseViewHolder helper, SysAreaListBean.DataBean.ChildrenBeanX item) {


        // With no selection stored, equals(null) is false for every row, so all rows get the
        // normal color; the row's own id must not be null.
        if (item.getId().equals(selectedPurpose)) {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.title));
        } else {
            helper.setTextColor(R.id.tv_city_name, context.getResources().getColor(R.color.color_text1));
        }

        helper.setText(R.id.tv_city_name, item.getName());

    }

    public void setSelectedPurpose(String selectedPurpose) {
        this.selectedPurpose = selectedPurpose;
    }

}
