/*
 * Lists search-history keywords and shows the default_ string when a keyword is empty.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.SearchHistoryBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean.DataBean, BaseViewHolder> {

    private Context context;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean.DataBean> list) {
		super(R.layout.item_search_history, list);
	this.context = context;
	}

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.DataBean item) {




        if(!StringUtil.isEmpty(item.getKeyword())){
            helper.setText(R.id.tv_search_history,item.getKeyword());
        }else{
            helper.setText(R.id.tv_search_history,context.getResources().getString(R.string.default_));
        }
        // Registers the delete icon as a child click target, so taps on it go to the adapter's
        // item-child-click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_search_history_delete);


    }


}
