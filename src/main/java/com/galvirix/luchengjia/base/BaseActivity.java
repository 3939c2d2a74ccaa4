/*
 * Base class for the app's activities. onCreate sets the layout from getLayoutId, binds annotated
 * views, fetches the shared preferences helper and then calls initView, so subclasses can use
 * bound views and sHelper inside initView. Subclasses can also call helpers for a title bar with a
 * back button, status bar setup, a loading dialog that is shown at most once at a time, a click
 * throttle, a phone number check, hiding the keyboard, and ending refresh or load-more on a
 * SmartRefreshLayout.
 */
package com.galvirix.luchengjia.base;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.dialog.LoadingDialog;
import com.galvirix.luchengjia.utils.SharedPrefHelper;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;

/**
 * Activity 基类：setContentView(getLayoutId()) + ButterKnife 绑定后调用 initView()
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * In milliseconds. Divided by 20 it also gives the 10 ms delay passed to the refresh and
     * load-more finish calls.
     */
    public final static int CLICK_TIME = 200;// 短时间间隔（按钮防重点击间隔）
    protected SharedPrefHelper sHelper;
    /**
     * When true, setStatusBar paints the status bar black; otherwise it is transparent.
     */
    protected boolean useThemestatusBarColor = false;
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    private long lastClickTime;
    /**
     * Only one loading dialog is tracked. A new one replaces this reference once the previous
     * dialog is no longer added.
     */
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be inflated before ButterKnife binds to it, and
        // binding must finish before initView touches the views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        sHelper = SharedPrefHelper.getInstance();
        initView();
    }

    protected void initView() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 标题栏（layout_title）：设置标题，返回键关闭页面
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        // The title text is set only if the layout has a view with id title, but the back button
        // is wired either way.
        setTitle();
    }

    /**
     * 标题栏只设置返回键
     */
    public void setTitle() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBar() {
        Window window = getWindow();
        // LAYOUT_FULLSCREEN draws content under the status bar, and LIGHT_STATUS_BAR switches the
        // status bar icons to a dark color.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (useThemestatusBarColor) {
            window.setStatusBarColor(getResources().getColor(android.R.color.black, null));
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /***
     * 显示加载框
     */
    public void showFragmentDialog(String msg) {
        try {
            // A dialog that is still added is already on screen, so a second call is ignored and
            // the first dialog's message stays.
            if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
                return;
            }
            //每次新建，旧弹框迟到的 onDismiss 不会关掉新弹框
            FragmentManager fm = getFragmentManager();
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.setMsg(msg);
            mLoadingDialog.show(fm, "LoadingDialog");
            // Runs the show transaction at once so that isAdded is true right away, and a quick
            // second call then returns early.
            fm.executePendingTransactions();
        } catch (Exception e) {
            // Failures, such as showing the dialog after the state is saved, are only logged.
            LogUtils.d("dialog", this.toString() + "showFragmentDialog " + e);
        }
    }

    /***
     * 隐藏加载框，未显示时不做处理
     */
    public void dismissFragmentDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
                // The AllowingStateLoss form lets the dialog be dismissed even after the activity
                // state has been saved.
                mLoadingDialog.dismissAllowingStateLoss();
                getFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            LogUtils.d("dialog", this.toString() + "dismissFragmentDialog " + e);
        }
    }

    /**
     * 判断快速点击
     * @return true 快速点击 || false 非快速点击
     */
    public boolean verifyClickTime() {
        // A click within 200 ms of the last accepted click is rejected with a toast and does not
        // move lastClickTime. Example: with clicks at 1000 and 1150 ms the second returns true,
        // and a third at 1250 passes because 250 > 200.
        if (System.currentTimeMillis() - lastClickTime <= CLICK_TIME) {
            ToastUtils.show(this, "请勿重复点击！");
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 大陆手机号：1[3-9] 开头 11 位
     */
    public boolean isPhoneNumber(String phone) {
        // The whole string must match. 13912345678 passes, 12912345678 fails on the second digit,
        // any number that is not 11 digits long fails, and null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideRefresh(SmartRefreshLayout smartRefreshLayout) {
        hideRefresh(smartRefreshLayout, true);
    }

    public void hideRefresh(SmartRefreshLayout smartRefreshLayout, boolean success) {
        // Only a layout that is currently refreshing gets finished; a null or idle layout is left
        // alone.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
            smartRefreshLayout.finishRefresh(CLICK_TIME / 20, success, false);
    }

    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout) {
        finishLoadMore(smartRefreshLayout, true);
    }

    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean success) {
        finishLoadMore(smartRefreshLayout, success, false);
    }

    /**
     * Expects a non-null layout, since the call goes straight through without a check.
     */
    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        smartRefreshLayout.finishLoadMore(CLICK_TIME / 20, success, noMoreData);
    }

    public void finishLoadMoreWithNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        // Ends loading as successful and marks that no more data remains.
        finishLoadMore(smartRefreshLayout, true, true);
    }
}
