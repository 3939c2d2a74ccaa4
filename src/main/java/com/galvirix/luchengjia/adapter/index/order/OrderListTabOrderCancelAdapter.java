/*
 * Shows cancellation reasons as radio-style rows and keeps the picked reason as text in a field.
 * convert compares each row's string with that field to choose the checked or unchecked icon, so
 * icons change only when the list is rebound after setSelected.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

/**
 * 取消原因
 */
public class OrderListTabOrderCancelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private String selected;

    public OrderListTabOrderCancelAdapter(Context context, List<String> cancelReasonLists) {
        super(R.layout.item_order_list_tab_order_cancel, cancelReasonLists);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_select = helper.getView(R.id.iv_item_order_list_tab_order_cancel);
        // The reasons are compared by value. Two rows with equal text both show as checked, and
        // while selected is null every row shows unchecked.
        if (item.equals(selected)) {
            img_select.setImageResource(R.mipmap.icon_radio_select);
        } else {
            img_select.setImageResource(R.mipmap.icon_radio_unselect);
        }
        helper.setText(R.id.tv_item_order_list_tab_order_cancel_reason, item);

    }

    /**
     * Takes the reason text itself; callers must refresh the list themselves, since this does not
     * notify the adapter.
     */
    public void setSelected(String reason) {
        selected = reason;
    }

    public String getSelected() {
        return selected;
    }
}
