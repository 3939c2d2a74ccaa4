/*
 * Shows option chips from beans that carry their own selected flag, using the same item layout,
 * backgrounds and colours as the string-based select adapter. Since the selection lives in each
 * bean rather than in one field, several chips can be highlighted at once; to change it the caller
 * updates the beans' flags and rebinds the rows.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.ExpresswayServiceIndexSelectListBean;

import java.util.List;

public class ExpresswayServiceIndexSubSelectAdapter extends BaseQuickAdapter<ExpresswayServiceIndexSelectListBean, BaseViewHolder> {

    private Context context;

    public ExpresswayServiceIndexSubSelectAdapter(Context context, List<ExpresswayServiceIndexSelectListBean> data){
        super(R.layout.item_expressway_service_index_select,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpresswayServiceIndexSelectListBean item) {

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // style of the bean it showed before.
        if(item.isSelect() ){
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_select);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname,context.getResources().getColor(R.color.color_selected,null));

        }else{
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_unselect);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname,context.getResources().getColor(R.color.color_unselected,null));

        }
        // The label is the bean's tag string, written after the styling for every row.
        helper.setText(R.id.tv_expressway_service_index_selectname,item.getTag());
    }

}
