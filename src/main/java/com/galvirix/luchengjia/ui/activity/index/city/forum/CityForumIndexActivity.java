/*
 * City forum screen that hands the base list machinery two fixed posts and a matching adapter, and
 * sets only its title in preInit.
 */
package com.galvirix.luchengjia.ui.activity.index.city.forum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.city.forum.CityForumIndexListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.city.Forum.ForumIndexListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市论坛：固定的帖子列表
 */
public class CityForumIndexActivity extends BaseListActivity<ForumIndexListBean> {
    private static final String TAG = "CityForumIndexActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_forum_index;
    }

    @Override
    protected void preInit() {
        setTitle("城市论坛");
    }

    @Override
    public BaseQuickAdapter<ForumIndexListBean, BaseViewHolder> getAdapter(List<ForumIndexListBean> list) {
        return new CityForumIndexListAdapter(this, list);
    }

    @Override
    public void getListData() {
        // A fresh list per call, so a refresh shows the same two posts instead of adding them
        // again.
        mList = new ArrayList<>();
        mList.add(new ForumIndexListBean(R.mipmap.icon_city_forum_test1, "你的熊猫掉啦", "5分钟前", "邯郸哪家驴肉火烧最好吃？", R.mipmap.icon_city_forum_test11));
        mList.add(new ForumIndexListBean(R.mipmap.icon_city_forum_test2, "向着太阳", "回复于5分钟前", "周末去广府古城怎么走？", R.mipmap.icon_city_forum_test22));
        // Shows the fixed posts through the base class's normal success path.
        getListDataSuccess(mList);
    }
}
