/*
 * Hosts the four bottom tabs. initView fills two parallel lists so that tab TextView i goes with
 * fragment i. showFragment switches by that index: it adds a fragment to the container only the
 * first time it is shown and hides the others, so each keeps its view and state. A tab click maps
 * back to its index through the tab list. The activity also receives EventBus events on the main
 * thread, where one key asks the index fragment to show its update dialog and another toggles
 * vMainMyDot. Registration in initView is paired with unregistration in onDestroy.
 */
package com.galvirix.luchengjia;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.index.IndexFragment;
import com.galvirix.luchengjia.ui.activity.mall.MallFragment;
import com.galvirix.luchengjia.ui.activity.my.MyFragment;
import com.galvirix.luchengjia.ui.activity.news.NewsFragment;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：底部tab切换首页、资讯、商城、我的
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.tv_main_index)
    TextView tvMainIndex;
    @BindView(R.id.tv_main_news)
    TextView tvMainNews;
    @BindView(R.id.tv_main_mall)
    TextView tvMainMall;
    @BindView(R.id.tv_main_my)
    TextView tvMainMy;
    @BindView(R.id.v_main_my_dot)
    View vMainMyDot;

    /**
     * Runs parallel to fragmentList, with tab i paired to fragment i, so both lists must be filled
     * in the same order.
     */
    private List<TextView> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept as a field as well as in fragmentList so that onMessageEvent can call it directly.
     */
    private IndexFragment indexFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // between those two points.
        EventBus.getDefault().register(this);
        indexFragment = new IndexFragment();
        tabList.add(tvMainIndex);
        fragmentList.add(indexFragment);
        tabList.add(tvMainNews);
        fragmentList.add(new NewsFragment());
        tabList.add(tvMainMall);
        fragmentList.add(new MallFragment());
        tabList.add(tvMainMy);
        fragmentList.add(new MyFragment());
        // Tab 0 starts out shown and is the only one marked selected.
        showFragment(0);
        AliOssUtils.getOssToken(this);
    }

    @OnClick({R.id.tv_main_index, R.id.tv_main_news, R.id.tv_main_mall, R.id.tv_main_my})
    public void onViewClicked(View view) {
        // Maps the clicked view back to its position, e.g. tvMainMall gives 2. Only the four tab
        // ids are bound to this handler, so indexOf always finds the view.
        showFragment(tabList.indexOf(view));
    }

    /**
     * 显示第position个tab的fragment，首次显示时才添加
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == position) {
                // The isAdded check keeps the same fragment from being added twice, so later
                // selections of this tab only show it.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            // Exactly the tab at position ends up selected, and every other tab is cleared.
            tabList.get(i).setSelected(i == position);
        }
        transaction.commit();
    }

    /**
     * Runs on the main thread because both cases touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case "MainActivity":
                LogUtils.d(TAG, "onMessageEvent: MainActivity");
                //从首页去登录回来，提示版本更新
                indexFragment.showUpdateDialog();
                break;
            case "notice_not_read":
                String draft = event.getDraft();
                // The dot is hidden when draft is empty or "0" and shown for any other value, e.g.
                // "3" shows it.
                vMainMyDot.setVisibility(StringUtil.isEmpty(draft) || "0".equals(draft) ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
