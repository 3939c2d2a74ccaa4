/*
 * Inner home tab that shows the user's chosen route in a label and hosts one or two child pages in
 * a ViewPager. The second page exists only when Config.MODEL_IS_SHOW is true. The fragment
 * subscribes to EventBus in initView and unsubscribes in onDestroy. A "login" event refreshes the
 * route label from shared preferences and Config. A text watcher on that label posts a
 * "routeChange" event whenever the text changes after setup. Tapping the label opens the login
 * screen when there is no token, and otherwise opens the route picker with request code 100.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.login.ChooseRouteActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragmentTab1 extends BaseFragment {


    private static final String TAG = "IndexFragmentTab1";
    @BindView(R.id.tl_index_tab1)
    TabLayout tlIndexTab1;
    @BindView(R.id.vp_index_tab1_content)
    ViewPager vpIndexTab1Content;
    @BindView(R.id.tv_index_tab1_route)
    TextView tv_index_tab1_route;
    private Context mContext;
    private Intent intent;
    private IndexFragmentTab1_1 indexFragmentTab1_1;
    private IndexFragmentTab1_2 indexFragmentTab1_2;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the stored flag as a string. "1" means a route has been set, and a missing value reads
     * as "0".
     */
    private String isSetTravel;

    @Override
    protected void initView() {
        super.initView();

        // Registration is paired with the unregister call in onDestroy. EventBus throws if the
        // same subscriber registers twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
        mContext = getContext();
        isSetTravel = (String) SPUtils.get(mContext, Config.SPSetTravel, "0");
        if (isSetTravel.equals("1")) {
            // For example, start "A", end "B" and line "L" give the label "A-B/L".
            tv_index_tab1_route.setText(Config.startCityName + "-" + Config.endCityName + "/" + Config.userTravelLineName);
        } else {
            tv_index_tab1_route.setText("选择线路");
        }
        // The label text is set before initTabData attaches the text watcher, so this first
        // setText posts no routeChange event.
        initTabData();


    }

    private void initTabData() {
        TabLayout.Tab tab = tlIndexTab1.newTab();
        tab.setText("服务推荐");
        tlIndexTab1.addTab(tab);


        indexFragmentTab1_1 = new IndexFragmentTab1_1();
        fragmentList.add(indexFragmentTab1_1);

        // Tabs and pages are added together in matching order, so tab index i stays equal to page
        // index i whether or not the flag adds the second pair.
        if (Config.MODEL_IS_SHOW) {
            TabLayout.Tab tab1 = tlIndexTab1.newTab();
            tab1.setText("天气路况");
            tlIndexTab1.addTab(tab1);
            indexFragmentTab1_2 = new IndexFragmentTab1_2();
            fragmentList.add(indexFragmentTab1_2);

        }


        // ViewPager treats any limit below 1 as 1, so this still keeps the page next to the
        // current one alive.
        vpIndexTab1Content.setOffscreenPageLimit(0);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpIndexTab1Content.setAdapter(adapter);

        vpIndexTab1Content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlIndexTab1));
        //TabLayout选中监听
        tlIndexTab1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Tab选中
                int position = tab.getPosition();
                vpIndexTab1Content.setCurrentItem(position);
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

        // Any later setText on the label, such as the one in the login handler, posts a
        // routeChange event, even when the new text equals the old.
        tv_index_tab1_route.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new MessageEvent("routeChange"));
            }
        });
    }

    @OnClick(R.id.tv_index_tab1_route)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_index_tab1_route:
                // An empty login token sends the user to log in first. Only a logged-in user
                // reaches the route picker.
                String token = Config.Login_TOKEN;
                if (StringUtil.isEmpty(token)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("loginFrom", "main");
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, ChooseRouteActivity.class);
                    intent.putExtra("from", "main");
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can change the label directly. Keys other than "login" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case "login":
                isSetTravel = (String) SPUtils.get(mContext, Config.SPSetTravel, "0");
                if (isSetTravel.equals("1")) {
                    tv_index_tab1_route.setText(Config.startCityName + "-" + Config.endCityName + "/" + Config.userTravelLineName);

                } else {
                    tv_index_tab1_route.setText("选择线路");
                }
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tab1;
    }


}
