/*
 * Shows choosable filter options in item_sub_datelist rows. Each row is styled as selected or
 * unselected from the bean's own select flag, and its name is written.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.BaseItemChooseBean;

import java.util.List;

public class OrderFilterSubSelectAdapter extends BaseQuickAdapter<BaseItemChooseBean,BaseViewHolder> {

    private Context context;

    public OrderFilterSubSelectAdapter(Context context, List<BaseItemChooseBean> data) {
        super(R.layout.item_sub_datelist, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseItemChooseBean item) {
        // Selection is only read here, never changed. To move the highlight, the caller updates
        // isSelect on the beans and notifies the adapter. Both branches set both background and
        // text colour, so a reused row always matches its item. getColor(int, Theme) requires API
        // level 23 or later.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.ll_sub_selectname,R.drawable.bg_sub_selected);
            helper.setTextColor(R.id.tv_sub_selectname, context.getResources().getColor(R.color.title, null));

        }else {
            helper.setBackgroundRes(R.id.ll_sub_selectname,R.drawable.bg_sub_unselect);
            helper.setTextColor(R.id.tv_sub_selectname, context.getResources().getColor(R.color.color_text1, null));

        }
        helper.setText(R.id.tv_sub_selectname,item.getName());

    }
}
