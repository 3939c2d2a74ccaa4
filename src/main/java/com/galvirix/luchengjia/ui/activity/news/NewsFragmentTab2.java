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

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentTab2 extends BaseFragment {
    private static final String TAG = "IndexFragment";
    @BindView(R.id.tl_news_tab2)
    TabLayout tlNewsTab2;
    @BindView(R.id.vp_news_tab2_content)
    ViewPager vpNewsTab2Content;
    private Context mContext;
    private Intent intent;
    private NewsFragmentTab2Tab1 newsFragmentTab2Tab1;
    private NewsFragmentTab2Tab2 newsFragmentTab2Tab2;

    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        initTabData();

    }
    /**
     * 初始化tab数据
     */
    private void initTabData() {
        TabLayout.Tab tab2_1 = tlNewsTab2.newTab();//声明标题
        TabLayout.Tab tab2_2 = tlNewsTab2.newTab();
        tab2_1.setText("最新动态");
        tlNewsTab2.addTab(tab2_1);
        tab2_2.setText("热帖分享");
        tlNewsTab2.addTab(tab2_2);

        newsFragmentTab2Tab1 = new NewsFragmentTab2Tab1();
        newsFragmentTab2Tab2 = new NewsFragmentTab2Tab2();

        fragmentList.clear();
        fragmentList.add(newsFragmentTab2Tab1);
        fragmentList.add(newsFragmentTab2Tab2);

        vpNewsTab2Content.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpNewsTab2Content.setAdapter(adapter);
        vpNewsTab2Content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlNewsTab2) {
        });
        tlNewsTab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vpNewsTab2Content.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab2;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
