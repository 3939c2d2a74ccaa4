/*
 * Base for lazily loaded fragments: it inflates the layout the subclass names, binds its views
 * with ButterKnife and gives subclasses shared helpers. onAttach stores the host as a
 * BaseActivity. onCreateView inflates and binds the view, creates an HttpThread and then calls the
 * initView hook, and onDestroyView releases the bindings. Two loading dialogs are held for the
 * life of the fragment and reused; each is shown through the activity's FragmentManager and
 * dismissed only while it is showing and added. Other helpers block rapid repeat clicks, finish
 * refresh and load-more on a SmartRefreshLayout, cancel toasts on pause and hide the soft
 * keyboard.
 */
package com.galvirix.luchengjia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvirix.luchengjia.framework.HttpThread;
import com.galvirix.luchengjia.ui.dialog.LoadingDialog;
import com.galvirix.luchengjia.ui.dialog.LoadingDialogFull;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;

public abstract class BaseLazyFragment extends LazyFragment implements View.OnClickListener {
	/**
	 * Window in milliseconds that verifyClickTime compares against; divided by 20 it also gives
	 * the value 10 passed when refresh and load-more are finished.
	 */
	public final static int CLICK_TIME = 200;// 短时间间隔（按钮防重点击间隔）
	protected View mView;
	protected ViewGroup container;
	protected BaseActivity base;
	private Unbinder unbinder;
	/**
	 * Time of the last accepted click; it starts at 0, so the first call to verifyClickTime
	 * passes.
	 */
	private long lastClickTime;
	/**
	 * Each dialog is created with the fragment and reused for every show, which is why each show
	 * first removes any earlier instance from the FragmentManager.
	 */
	private LoadingDialog mLoadingDialog = new LoadingDialog();
	private LoadingDialogFull mLoadingDialogFull = new LoadingDialogFull();
	protected HttpThread httpThread;

	protected abstract int getLayoutId();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a BaseActivity; any other host throws
		// ClassCastException here.
		base = (BaseActivity)context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the container only supplies layout params and the framework
		// attaches the returned view.
		mView = inflater.inflate(getLayoutId(), container, false);
		// Binding and creating httpThread come before initView, so a subclass's bound fields and
		// httpThread are ready when initView runs.
		unbinder = ButterKnife.bind(this, mView);
		this.container = container;
		httpThread=new HttpThread(getContext());
		initView();
		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	protected void initView(){}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 判断快速点击
	 * @return true 快速点击 || false 非快速点击
	 */
	public boolean verifyClickTime() {
		// A blocked click does not update lastClickTime, so the window counts from the last
		// accepted click: for clicks at 0, 150 and 250 ms, the second is rejected (150 <= 200) and
		// the third passes (250 > 200).
		if (System.currentTimeMillis() - lastClickTime  <= CLICK_TIME) {
			ToastUtils.show(getContext(),"请勿重复点击！");
			return true;
		}
		lastClickTime = System.currentTimeMillis();
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder is still null if onCreateView never ran, so the check keeps unbind from being
		// called on null.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
	/***
	 * Fragment显示加载框
	 * @param msg
	 */
	public void showFragmentDialog(String msg, boolean cancelable) {
		try {
			// A dialog that is already showing is dismissed and removed, and
			// executePendingTransactions flushes that removal so the show that follows does not
			// find the fragment still added; msg doubles as the fragment tag.
			if (mLoadingDialogFull != null && mLoadingDialogFull.getDialog() != null && mLoadingDialogFull.getDialog().isShowing()) {
				mLoadingDialogFull.dismissAllowingStateLoss();
				if (mLoadingDialogFull.isAdded()) {
					getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialogFull).commitAllowingStateLoss();
				}
				getActivity().getFragmentManager().executePendingTransactions();
				mLoadingDialogFull.setMsg(msg);
				mLoadingDialogFull.show(getActivity().getFragmentManager(), msg);
			} else {
				LogUtils.d("dialog", this.toString()+"showFragmentDialog.mLoadingDialog不存在");
				if (mLoadingDialogFull.isAdded()) {
					getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialogFull).commitAllowingStateLoss();
				}
				mLoadingDialogFull.setMsg(msg);
				mLoadingDialogFull.show(getActivity().getFragmentManager(), msg);
			}
		} catch (Exception e) {
			// If any step above throws, the dialog is removed so it is not left half shown.
			getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialogFull).commitAllowingStateLoss();
		}

	}
	/**
	 * Runs the same sequence as the two-argument overload, but on mLoadingDialog instead of
	 * mLoadingDialogFull.
	 */
	public void showFragmentDialog(String msg) {
		try {
			if (mLoadingDialog != null && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing()) {
				mLoadingDialog.dismissAllowingStateLoss();
				if (mLoadingDialog.isAdded()) {
					getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialog).commitAllowingStateLoss();
				}
				getActivity().getFragmentManager().executePendingTransactions();
				mLoadingDialog.setMsg(msg);
				mLoadingDialog.show(getActivity().getFragmentManager(), msg);
			} else {
				LogUtils.d("dialog", this.toString()+"showFragmentDialog.mLoadingDialog不存在");
				if (mLoadingDialog.isAdded()) {
					getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialog).commitAllowingStateLoss();
				}
				mLoadingDialog.setMsg(msg);
				mLoadingDialog.show(getActivity().getFragmentManager(), msg);
			}
		} catch (Exception e) {
			getActivity().getFragmentManager().beginTransaction().remove(mLoadingDialog).commitAllowingStateLoss();
		}

	}

	/***
	 * Fragment隐藏加载框
	 */
	public void dismissFragmentDialog() {
		// Dismissing only while showing and added avoids calling dismiss on a dialog that was
		// never attached.
		if (mLoadingDialog != null && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing() && mLoadingDialog.isAdded()) {
			mLoadingDialog.dismissAllowingStateLoss();
		}
	}

	/**
	 * The boolean only selects this overload, which runs the same checks on mLoadingDialogFull.
	 */
	public void dismissFragmentDialog(boolean isRefresh) {
		if (mLoadingDialogFull != null && mLoadingDialogFull.getDialog() != null && mLoadingDialogFull.getDialog().isShowing() && mLoadingDialogFull.isAdded()) {
			mLoadingDialogFull.dismissAllowingStateLoss();
		}
	}

	public void hideRefresh(SmartRefreshLayout smartRefreshLayout){
		hideRefresh(smartRefreshLayout,true);
	}
	/**
	 * Does nothing unless the layout is non-null and in the Refreshing state; otherwise it
	 * finishes the refresh, passing 10 (CLICK_TIME / 20), the success flag and false. The
	 * one-argument form reports success.
	 */
	public void hideRefresh(SmartRefreshLayout smartRefreshLayout,boolean success){
		if(smartRefreshLayout!=null&&smartRefreshLayout.getState()== RefreshState.Refreshing)
			smartRefreshLayout.finishRefresh(CLICK_TIME/20,success,false);
	}

	/**
	 * The overloads funnel into the three-argument form, with success defaulting to true and
	 * noMoreData to false; finishLoadMoreWithNoMoreData passes true for both.
	 */
	public void finishLoadMore(SmartRefreshLayout smartRefreshLayout){
		finishLoadMore(smartRefreshLayout,true);
	}
	public void finishLoadMore(SmartRefreshLayout smartRefreshLayout,boolean success){
		finishLoadMore(smartRefreshLayout,success,false);
	}

	/**
	 * smartRefreshLayout must be non-null; unlike hideRefresh, no state is checked first.
	 */
	public void finishLoadMore(SmartRefreshLayout smartRefreshLayout,boolean success, boolean noMoreData) {
		smartRefreshLayout.finishLoadMore(CLICK_TIME / 20,success,noMoreData);
	}

	public void finishLoadMoreWithNoMoreData(SmartRefreshLayout smartRefreshLayout){
		finishLoadMore(smartRefreshLayout,true,true);
	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancelToast();
	}

	public void hideKeyboard(View v){
		InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
		// Uses the window token of the given view, so v should belong to the window that currently
		// holds the keyboard.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
	}

}
