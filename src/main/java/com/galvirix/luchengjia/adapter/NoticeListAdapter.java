/*
 * Binds notice rows, each with an unread marker, a title, content and a creation date. isRead "0"
 * shows the marker and "1" hides it. Each text field falls back to the default_ string when
 * StringUtil.isEmpty reports it empty.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.NoticeListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.ListBean, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeListBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_notice_list,data);
        // mContext is the field inherited from BaseQuickAdapter; it is set here so that convert
        // can read string resources.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.ListBean item) {

        ImageView notRead = helper.getView(R.id.iv_item_notice_list_notread);

        // Any value other than "0" or "1" leaves the marker as the recycled holder last had it; a
        // null value would throw in the string switch.
        switch (item.getIsRead()) {
            case "0":
                notRead.setVisibility(View.VISIBLE);
                break;
            case "1":
                notRead.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        if (!StringUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_notice_list_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_notice_list_title, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_item_notice_list_content, item.getContent());
        } else {
            helper.setText(R.id.tv_item_notice_list_content, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getCreateDate())) {
            helper.setText(R.id.tv_item_notice_list_date, item.getCreateDate());
        } else {
            helper.setText(R.id.tv_item_notice_list_date, mContext.getResources().getString(R.string.default_));
        }
    }
}
