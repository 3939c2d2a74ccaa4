/*
 * Shows a fixed two-item list of forum-style posts by building the entries locally and passing
 * them to the inherited list machinery, which displays them through a CityForumIndexListAdapter.
 * preInit caches the fragment's context, and getAdapter uses that cached context, so preInit has
 * to run before getAdapter or the adapter gets null. getListData fills the inherited mList and
 * reports it through getListDataSuccess.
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

public class NewsFragmentTab2Tab1 extends BaseListFragment<ForumIndexListBean> {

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
        // The adapter is kept in a field as well as returned, and it wraps whatever list the
        // caller passes in.
        adapter = new CityForumIndexListAdapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        // A new list is made on each call, so calling again gives the same two entries rather than
        // four.
        mList = new ArrayList<>();
        bean = new ForumIndexListBean(R.mipmap.img_news_tab2_test3, "锄禾日当午", "5分钟前", "高速巴士司机的照片", R.mipmap.img_news_tab2_test1);
        mList.add(bean);

        bean = new ForumIndexListBean(R.mipmap.img_news_tab2_test4, "小绿绿", "回复于5分钟前", "漂流有没有？", R.mipmap.img_news_tab2_test2);
        mList.add(bean);

        // Nothing is loaded remotely, so this success callback runs straight away with the
        // finished list.
        getListDataSuccess(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab2_tab1;
    }
}
