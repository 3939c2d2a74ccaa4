/*
 * Screen with four tabs over a ViewPager, where every page is a separate instance of the same tab
 * fragment class. During initView the activity builds the tab labels and the page list in matching
 * order and hands the pages to MainFragmentAdapter. It then links the two widgets both ways:
 * swiping a page selects the matching tab, and tapping a tab moves the pager. The tab layout and
 * pager fields are filled by the companion binding class, and initTabData dereferences them, so
 * they must be bound by the time initView runs.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOilCardActivity extends BaseActivity {
    @BindView(R.id.tl_my_oil_card_tabs)
    TabLayout tlMyOilCardTabs;
    @BindView(R.id.vp_my_oil_card_content)
    ViewPager vpMyOilCardContent;
    /**
     * All four pages use the same class, so their position in fragmentList is what tells them
     * apart.
     */
    private MyOilCardTab1Fragment fragment1, fragment2, fragment3, fragment4;
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的油卡");
        initTabData();
    }



    /**
     * Tabs and fragments are added in the same order, so tab index i always matches pager page i.
     * Both must grow together if a tab is added.
     */
    private void initTabData() {
        TabLayout.Tab tab = tlMyOilCardTabs.newTab();
        TabLayout.Tab tab1 = tlMyOilCardTabs.newTab();
        TabLayout.Tab tab2 = tlMyOilCardTabs.newTab();
        TabLayout.Tab tab3 = tlMyOilCardTabs.newTab();
        tab.setText("待使用");
        tlMyOilCardTabs.addTab(tab);
        tab1.setText("已分配");
        tlMyOilCardTabs.addTab(tab1);
        tab2.setText("已使用");
        tlMyOilCardTabs.addTab(tab2);
        tab3.setText("已生效");
        tlMyOilCardTabs.addTab(tab3);


        fragment1 = new MyOilCardTab1Fragment();
        fragment2 = new MyOilCardTab1Fragment();
        fragment3 = new MyOilCardTab1Fragment();
        fragment4 = new MyOilCardTab1Fragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);


        // Keeps every other page alive off screen: with four pages the limit is 3. A list of one
        // or zero pages gets the limit 1 instead of 0.
        vpMyOilCardContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpMyOilCardContent.setAdapter(adapter);

        // This listener updates the selected tab when the user swipes. The tab listener below does
        // the opposite and moves the pager when a tab is tapped.
        vpMyOilCardContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlMyOilCardTabs));
        //TabLayout选中监听
        tlMyOilCardTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Tab选中
                int position = tab.getPosition();
                vpMyOilCardContent.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Tab未选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Tab重复选中
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_oil_card;
    }


}
