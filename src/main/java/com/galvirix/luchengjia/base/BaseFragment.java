/*
 * Base class for the app's fragments. onCreateView inflates getLayoutId without attaching it to
 * the container, binds annotated views to it, runs initView and returns the view. onDestroyView
 * releases those bindings. The fragment carries the same click throttle, loading dialog and
 * refresh helpers as the activity base, but the dialog goes through the host activity's fragment
 * manager.
 */
package com.galvirix.luchengjia.base;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvirix.luchengjia.ui.dialog.LoadingDialog;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;

/**
 * Fragment 基类：inflate(getLayoutId()) + ButterKnife 绑定后调用 initView()
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Milliseconds between accepted clicks; CLICK_TIME / 20 also gives the 10 ms finish delay.
     */
    public final static int CLICK_TIME = 200;// 短时间间隔（按钮防重点击间隔）
    /**
     * Holds a value from onCreateView until onDestroyView and is null outside that span.
     */
    private Unbinder unbinder;
    private long lastClickTime;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called after binding, so subclasses can use bound views here, but getView still returns
        // null at this point.
        initView();
        return view;
    }

    protected void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields because the view is gone while the fragment may live
        // on, e.g. when it sits on the back stack.
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a later onDestroyView without a new onCreateView does not call unbind
            // a second time, which would throw.
            unbinder = null;
        }
    }

    /**
     * 判断快速点击
     * @return true 快速点击 || false 非快速点击
     */
    public boolean verifyClickTime() {
        // Applies the same 200 ms rule as the activity base. The timer belongs to each fragment,
        // so two fragments do not block each other.
        if (System.currentTimeMillis() - lastClickTime <= CLICK_TIME) {
            ToastUtils.show(getContext(), "请勿重复点击！");
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /***
     * Fragment显示加载框
     */
    public void showFragmentDialog(String msg) {
        try {
            // Skips the call while this fragment's own dialog is still added.
            if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
                return;
            }
            //每次新建，旧弹框迟到的 onDismiss 不会关掉新弹框
            FragmentManager fm = getActivity().getFragmentManager();
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.setMsg(msg);
            mLoadingDialog.show(fm, "LoadingDialog");
            // Executes the show at once so that isAdded already reflects it on the next call.
            fm.executePendingTransactions();
        } catch (Exception e) {
            LogUtils.d("dialog", this.toString() + "showFragmentDialog " + e);
        }
    }

    /***
     * Fragment隐藏加载框，未显示时不做处理
     */
    public void dismissFragmentDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
                // Dismisses only the dialog this fragment opened. A dialog opened through the
                // activity base is held in a separate field.
                mLoadingDialog.dismissAllowingStateLoss();
                getActivity().getFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            LogUtils.d("dialog", this.toString() + "dismissFragmentDialog " + e);
        }
    }

    public void hideRefresh(SmartRefreshLayout smartRefreshLayout) {
        hideRefresh(smartRefreshLayout, true);
    }

    public void hideRefresh(SmartRefreshLayout smartRefreshLayout, boolean success) {
        // Finishes only a refresh that is in progress, after a 10 ms delay.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing)
            smartRefreshLayout.finishRefresh(CLICK_TIME / 20, success, false);
    }

    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout) {
        finishLoadMore(smartRefreshLayout, true);
    }

    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean success) {
        finishLoadMore(smartRefreshLayout, success, false);
    }

    public void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        smartRefreshLayout.finishLoadMore(CLICK_TIME / 20, success, noMoreData);
    }

    /**
     * Finishes loading as successful and also tells the layout that no more data remains.
     */
    public void finishLoadMoreWithNoMoreData(SmartRefreshLayout smartRefreshLayout) {
        finishLoadMore(smartRefreshLayout, true, true);
    }
}
