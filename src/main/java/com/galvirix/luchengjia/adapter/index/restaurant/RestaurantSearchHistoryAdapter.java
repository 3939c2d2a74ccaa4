/*
 * Shows saved search terms as rows of item_search_history, with the placeholder string for an
 * empty term. The row's delete view is registered as a child click, so the hosting screen's
 * OnItemChildClickListener receives the tap with the row position.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class RestaurantSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public RestaurantSearchHistoryAdapter(Context mContext, List<String> data) {
        super(R.layout.item_search_history, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!StringUtil.isEmpty(item)){
            helper.setText(R.id.tv_search_history,item);
        } else {
            helper.setText(R.id.tv_search_history,context.getResources().getString(R.string.default_));
        }

        helper.addOnClickListener(R.id.ll_search_history_delete);


    }
}
