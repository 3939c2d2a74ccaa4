/*
 * Lists ChildrenBeanX names on the item_city_select layout with two separate markers. The row
 * whose id equals selectedPurpose gets a highlight background, and every other row gets a plain
 * one. The text color comes from the row's own isChecked value, and setSelectedPurpose stores the
 * id without refreshing anything.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.area.SysAreaListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class PurposesSelectAdapter extends BaseQuickAdapter<SysAreaListBean.DataBean.ChildrenBeanX, BaseViewHolder> {

    private String selectedPurpose;

    private Context context;

    public PurposesSelectAdapter(Context context, List<SysAreaListBean.DataBean.ChildrenBeanX> list) {
		super(R.layout.item_city_select, list);
	this.context = context;
	}

    @Override
    protected void convert(BaseViewHolder helper, SysAreaListBean.DataBean.ChildrenBeanX item) {


        if (item.getId().equals(selectedPurpose)) {
            helper.setBackgroundColor(R.id.tv_city_name,Color.parseColor("#20FF7C59"));
        } else {
            helper.setBackgroundColor(R.id.tv_city_name, Color.parseColor("#FFFFFF"));
        }
        // Only an isChecked value of exactly "0" gets the accent text color; an empty value or any
        // other value gets the dark default color.
        if(!StringUtil.isEmpty(item.getIsChecked()) ){

            if(item.getIsChecked().equals("0")){
                helper.setTextColor(R.id.tv_city_name,Color.parseColor("#FF5C00"));
            }else{
                helper.setTextColor(R.id.tv_city_name,Color.parseColor("#333333"));
            }
        }else{
            helper.setTextColor(R.id.tv_city_name,Color.parseColor("#333333"));
        }


        helper.setText(R.id.tv_city_name, item.getName());

                

    }

    /**
     * Does not notify the adapter, so the background change shows only after the rows are rebound.
     */
    public void setSelectedPurpose(String selectedPurpose) {
        this.selectedPurpose = selectedPurpose;
    }

}
