/*
 * Lists plain type strings in item_key_list with a delete icon on each row.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;

import java.util.List;

public class SubTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public SubTypeAdapter(Context context, List<String> data) {
        super(R.layout.item_key_list, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_key_list_key, item);
        // The icon is registered as a child view, so its taps go to OnItemChildClickListener
        // rather than to the row's item click.
        helper.addOnClickListener(R.id.iv_key_list_key_delete);

    }
}
