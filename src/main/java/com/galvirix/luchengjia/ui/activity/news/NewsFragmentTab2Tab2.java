/*
 * Shows a fixed two-item list of forum-style posts by building the entries locally and passing
 * them to the inherited list machinery, which displays them through a CityForumIndexListAdapter.
 * preInit caches the fragment's context for getAdapter, so preInit must come first or the adapter
 * is built with null. Only the images and the layout differ from the sibling tab.
 */
package com.galvirix.luchengjia.ui.activity.news;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.city.forum.CityForumIndexListAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.city.Forum.ForumIndexListBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentTab2Tab2 extends BaseListFragment<ForumIndexListBean> {

    private static final String TAG = "IndexFragment";
    private Intent intent;
    private Context mContext;
    private CityForumIndexListAdapter adapter;
    private ForumIndexListBean bean;

    @Override
    protected void preInit() {
        mContext = getContext();
    }

    @Override
    public BaseQuickAdapter<ForumIndexListBean, BaseViewHolder> getAdapter(List<ForumIndexListBean> list) {
        // The adapter is stored in a field and also returned, and it wraps the list the caller
        // supplies.
        adapter = new CityForumIndexListAdapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        // Replacing mList on each call keeps a reload at exactly two entries instead of adding
        // more.
        mList = new ArrayList<>();
        bean = new ForumIndexListBean(R.mipmap.icon_city_forum_test1, "你的熊猫掉啦", "5分钟前", "高速巴士司机的照片", R.mipmap.icon_city_forum_test11);
        mList.add(bean);

        bean = new ForumIndexListBean(R.mipmap.icon_city_forum_test2, "向着太阳", "回复于5分钟前", "漂流有没有？", R.mipmap.icon_city_forum_test22);
        mList.add(bean);

        // Because the data is built in place, success is reported straight away.
        getListDataSuccess(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab2_tab2;
    }
}
