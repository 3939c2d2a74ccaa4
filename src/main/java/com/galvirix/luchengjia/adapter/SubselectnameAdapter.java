/*
 * Renders BaseItemBean entries in item_sub_datelist and highlights the one whose name equals the
 * string given to setSelected, styling both the container background and the text colour.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.BaseItemBean;

import java.util.List;

public class SubselectnameAdapter extends BaseQuickAdapter<BaseItemBean, BaseViewHolder> {
    private Context context;
    private String selected;

    public SubselectnameAdapter(Context context, List<BaseItemBean> data) {
        super(R.layout.item_sub_datelist, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, BaseItemBean item) {
        // Comparison is by name, so items that share a name are highlighted together; each item
        // needs a non-null name.
        if (item.getName().equals(selected)) {
            helper.setBackgroundRes(R.id.ll_sub_selectname, R.drawable.bg_sub_selected);
            helper.setTextColor(R.id.tv_sub_selectname, context.getResources().getColor(R.color.title));
        } else {
            helper.setBackgroundRes(R.id.ll_sub_selectname, R.drawable.bg_sub_unselect);
            helper.setTextColor(R.id.tv_sub_selectname, context.getResources().getColor(R.color.color_text1));
        }

        helper.setText(R.id.tv_sub_selectname, item.getName());
    }

    /**
     * Takes effect only for rows bound after the call, so the caller must rebind to refresh the
     * list.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
