/*
 * Binds forum post entries to the item_city_forum_index_list row layout. For each row, convert
 * loads the round avatar and the post image through Glide. It then writes nickname, time and
 * title, showing the default_ string for any text that is empty.
 */
package com.galvirix.luchengjia.adapter.index.city.forum;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.city.Forum.ForumIndexListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.CircleImageView;

import java.util.List;

public class CityForumIndexListAdapter extends BaseQuickAdapter<ForumIndexListBean, BaseViewHolder> {

    public CityForumIndexListAdapter(Context context, List<ForumIndexListBean> data) {
        super(R.layout.item_city_forum_index_list, data);
        this.mContext = context;
    }

    /**
     * This is the caller's context. Because it is declared here, convert reads it rather than the
     * base adapter's field of the same name. It supplies the application context for Glide
     * requests and resolves the default_ string.
     */
    private Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, ForumIndexListBean item) {
        // Both image loads set error and fallback to icon_default_1. A failed request and a null
        // model therefore both end in that icon rather than an empty view.
        CircleImageView headpic = (CircleImageView) helper.getView(R.id.iv_city_forum_index_list_headpic);
        if (!StringUtil.isIntEmpty(item.getHeadPic())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getHeadPic()).error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(headpic);
        }
        ImageView cityforumindexlisting = (ImageView) helper.getView(R.id.iv_city_forum_index_list_img);

        if (!StringUtil.isIntEmpty(item.getPic())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getPic()).error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(cityforumindexlisting);
        }
        // Nickname, time and title follow one rule: a non-empty value is shown as is, and anything
        // else shows default_. Each bind writes all three views, so a row reused by the
        // RecyclerView never keeps text from an earlier post.
        if (!StringUtil.isEmpty(item.getNickName())) {

            helper.setText(R.id.tv_city_forum_index_list_nickname, item.getNickName());

        } else {
            helper.setText(R.id.tv_city_forum_index_list_nickname, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_city_forum_index_list_time, item.getTime());

        } else {
            helper.setText(R.id.tv_city_forum_index_list_time, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_city_forum_index_list_title, item.getTitle());

        } else {
            helper.setText(R.id.tv_city_forum_index_list_title, mContext.getResources().getString(R.string.default_));
        }

    }
}
