package com.galvirix.luchengjia.ui.activity.news;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.common.Config;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.tl_news_tabs)
    TabLayout tlNewsTabs;
    @BindView(R.id.vp_news_content)
    ViewPager vpNewsContent;

    private Context mContext;
    private Intent intent;
    private NewsFragmentTab1 newsFragmentTab1;
    private NewsFragmentTab2 newsFragmentTab2;
    private NewsFragmentTab3 newsFragmentTab3;
    private NewsFragmentTab4 newsFragmentTab4;
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        initTabData();

    }

    /**
     * 初始化tab标签数据
     */
    private void initTabData() {
        TabLayout.Tab tab1 = tlNewsTabs.newTab();//声明标题
        tab1.setText("精选");
        tlNewsTabs.addTab(tab1);
        newsFragmentTab1 = new NewsFragmentTab1();
        fragmentList.clear();
        fragmentList.add(newsFragmentTab1);
        if (Config.MODEL_IS_SHOW) {
        TabLayout.Tab tab2 = tlNewsTabs.newTab();//声明标题
        TabLayout.Tab tab3 = tlNewsTabs.newTab();
        TabLayout.Tab tab4 = tlNewsTabs.newTab();
        /*标题*/
        tab2.setText("路友圈");
        tlNewsTabs.addTab(tab2);
        tab3.setText("二手车");
        tlNewsTabs.addTab(tab3);
        tab4.setText("直播");
        tlNewsTabs.addTab(tab4);
        /*标题对应的fragment*/
            newsFragmentTab2 = new NewsFragmentTab2();
            newsFragmentTab3 = new NewsFragmentTab3();
            newsFragmentTab4 = new NewsFragmentTab4();
        fragmentList.add(newsFragmentTab2);
        fragmentList.add(newsFragmentTab3);
        fragmentList.add(newsFragmentTab4);
        }
        vpNewsContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpNewsContent.setAdapter(adapter);
        vpNewsContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlNewsTabs) {
        });
        tlNewsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vpNewsContent.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
