/*
 * Lists selected addresses in item_key_list, showing each name beside a delete icon.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ListSelectedAddressBean;

import java.util.List;

public class SubAddressAdapter extends BaseQuickAdapter<ListSelectedAddressBean, BaseViewHolder> {
    private Context context;

    public SubAddressAdapter(Context context, List<ListSelectedAddressBean> data) {
        super(R.layout.item_key_list, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, ListSelectedAddressBean item) {
        helper.setText(R.id.tv_key_list_key, item.getName());
        // Registers the icon as a child click, so an OnItemChildClickListener on the adapter
        // receives taps on it along with the row position; removing the entry is left to that
        // listener.
        helper.addOnClickListener(R.id.iv_key_list_key_delete);

    }
}
