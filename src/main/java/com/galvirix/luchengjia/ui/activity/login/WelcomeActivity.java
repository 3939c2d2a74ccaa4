/*
 * Hosts the first-run welcome pager: initView builds three welcome fragments and shows them
 * through a ViewPager. The user leaves either by tapping iv_go or when an EventBus MessageEvent
 * keyed "WelcomeActivity" arrives. Both exits go through cancel(), which clears the first-run flag
 * on sHelper, starts MainActivity and finishes this activity. The activity registers with the
 * default EventBus in initView and unregisters in onDestroy, so those two calls must stay paired.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.myutilslibrary.adapter.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {


    private boolean isEvent = false;

    private WelComeFragment1 fragmentTab1;
    private WelComeFragment2 fragmentTab2;
    private WelComeFragment3 fragmentTab3;
    @BindView(R.id.welcomevp)
    ViewPager welcomevp;//viewpager

    @BindView(R.id.iv_go)
    TextView ivGo;
    private TextView iv_go;
    private LinearLayout llWelcomeDot;

    private Dialog dialog;
    private final String TEXT_STRING = "请你务必审慎阅读、充分理解“服务协议”各条款，包括但不限于；为了向你提供服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
            "你可以阅读《服务协议与隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

    private final String TEXT_KEY = "《服务协议与隐私政策》";

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        setStatusBar();
        fragmentTab1 = new WelComeFragment1();
        fragmentTab2 = new WelComeFragment2();
        fragmentTab3 = new WelComeFragment3();
        fragmentList.add(fragmentTab1);
        fragmentList.add(fragmentTab2);
        fragmentList.add(fragmentTab3);

        // Keeps every other page alive off screen. With three fragments the limit is 3 - 1 = 2,
        // and the floor of 1 applies only when the list holds one page or none.
        welcomevp.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        welcomevp.setAdapter(mAdapter);

        welcomevp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events with this exact key close the screen; every other key is ignored. Delivery
        // is on the main thread, so cancel() can start an activity directly.
        if (messageEvent.getKey().equals("WelcomeActivity")) {
            cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进入主页
     */
    public void cancel() {
        // Marks the first run as done before MainActivity starts. finish() then removes this
        // screen, so Back does not return to it.
        sHelper.setIsFirstIn(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * Filled in initView in page order, which is also the order the adapter shows. As a field
     * initializer it runs at construction, so it is never null when initView adds to it.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @OnClick(R.id.iv_go)
    public void onViewClicked() {
        cancel();
    }
}
