/*
 * Lists string options in item_sub_select as a single choice: setSelected stores the chosen text,
 * and convert gives the row whose text equals it the selected background and colour.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

public class SubSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private String selected;

    public SubSelectAdapter(Context context, List<String> data) {
        super(R.layout.item_sub_select, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Matches by text, so duplicate strings in the list are highlighted together; a null item
        // would throw here, while a null selection matches nothing.
        if (item.equals(selected)) {
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_select);
            // This getColor overload takes a theme, here null, and needs API level 23 or later.
            helper.setTextColor(R.id.tv_expressway_service_index_selectname, context.getResources().getColor(R.color.color_selected, null));
        } else {
            helper.setBackgroundRes(R.id.tv_expressway_service_index_selectname, R.drawable.bg_expressway_service_index_unselect);
            helper.setTextColor(R.id.tv_expressway_service_index_selectname, context.getResources().getColor(R.color.color_unselected, null));
        }

        helper.setText(R.id.tv_expressway_service_index_selectname, item);
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
