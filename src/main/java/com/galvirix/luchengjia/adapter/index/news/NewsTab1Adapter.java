/*
 * Binds news list entries to the item_news_tab1 row. For each row, convert loads the entry's
 * picture into a rounded image view and writes the title into the name view and the source into
 * the tag view. Either text shows the default_ string when it is empty.
 */
package com.galvirix.luchengjia.adapter.index.news;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.news.NewsFragmentTab1ListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class NewsTab1Adapter extends BaseQuickAdapter<NewsFragmentTab1ListBean, BaseViewHolder> {
    /**
     * Caller-supplied context, used for the application context handed to Glide and for reading
     * default_.
     */
    private Context mContext;

    public NewsTab1Adapter(Context context, List<NewsFragmentTab1ListBean> data) {
        super(R.layout.item_news_tab1, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsFragmentTab1ListBean item) {
        RoundCornerImageView newsFragmentListImg = (RoundCornerImageView) helper.getView(R.id.iv_item_news_tab1_list_img);
        // The image is loaded only when the picture id is not 0. The default icon covers a
        // failed load.
        if (!StringUtil.isIntEmpty(item.getPic())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getPic()).error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(newsFragmentListImg);

        }
        // Each text view is written on every bind, through either the value or the default_
        // branch. This keeps a reused row from showing an earlier entry's title or source.
        if (!StringUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_news_tab1_list_name, item.getTitle());

        } else {
            helper.setText(R.id.tv_item_news_tab1_list_name, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getSource())) {
            helper.setText(R.id.tv_item_news_tab1_list_tag, item.getSource());

        } else {
            helper.setText(R.id.tv_item_news_tab1_list_tag, mContext.getResources().getString(R.string.default_));
        }
    }
}
