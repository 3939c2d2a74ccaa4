/*
 * Fragment counterpart of the paged list screen: it binds a RecyclerView, a SmartRefreshLayout and
 * a StateLayout and keeps page, prePage and isLoadMore in step across refresh, retry and
 * load-more. initView runs preInit, sets up the list and adapter, starts at mInitalPageNo with the
 * loading view showing and requests data before attaching listeners. getListData in the subclass
 * reports back through one of the three result methods, each of which finishes the refresh and
 * clears isLoadMore. The layout defaults to activity_recyclerview_list, and the layout manager is
 * built from getContext().
 */
package com.galvirix.luchengjia.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.view.StateLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {
	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.smartRefreshLayout)
	protected SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.stateLayout)
	protected StateLayout stateLayout;
	protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
	protected List<T> mList; //列表数据
	/**
	 * First page number used by initView, retry, pull-to-refresh and refreshData; a subclass may
	 * change it in preInit.
	 */
	protected int mInitalPageNo = 1; //默认起始页
	protected int page; //当前页
	/**
	 * -1 until the first pull-to-refresh; after that it holds the page that was current before the
	 * refresh.
	 */
	protected int prePage = -1;
	protected int pageSize = 10; //默认每页数据
	protected boolean isLoadMore = false; //是否是加载更多

	/**
	 * Subclasses may override this to use another layout, but it must still contain the three ids
	 * bound above.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_recyclerview_list;
	}

	protected abstract void preInit();

	public abstract void getListData();

	public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter(List<T> lists);


	@Override
	protected void initView() {
		// The order matters: preInit configures, initRv creates the adapter, and only then is the
		// first page requested.
		preInit();
		initRv();
		//初始化page
		page = mInitalPageNo;
		stateLayout.showLoadingView();
		getListData();
		initListener();
	}

	//初始化监听
	protected void initListener() {
		// Retry from the error or empty view restarts at the first page without touching prePage.
		stateLayout.setOnRefreshClickListener(view -> {
			page = mInitalPageNo;
			getListData();
		});

		//界面刷新业务
		smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
			// prePage keeps the old page so getListDataError can put it back: a refresh from page
			// 2 that fails returns page to 2.
			prePage = page;
			page = mInitalPageNo;
			getListData();
		});

		//加载更多业务
		smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
			// Advancing first means getListData reads the next page number; getListDataError
			// decrements it again on failure.
			isLoadMore = true;
			page++;
			getListData();
		});
	}

	//初始化rv
	protected void initRv() {
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
		// Whatever mList holds now, null unless preInit filled it, becomes the adapter's initial
		// data.
		mAdapter = getAdapter(mList);
		recyclerView.setAdapter(mAdapter);
	}

	//获取list数据成功
	public void getListDataSuccess(List<T> mList){
		hideRefresh(smartRefreshLayout);
		if(isLoadMore){ //加载更多
			// An empty or null load-more page adds nothing and only marks the list as exhausted.
			if(mList!=null&&mList.size()!=0){
				if (mList.size() < pageSize) { //所有数据加载完毕
					mAdapter.addData(mList); //追加数据
					finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
				} else {
					mAdapter.addData(mList); //追加数据
					finishLoadMore(smartRefreshLayout); //加载更多结束
				}
			}else{
				finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
			}
		}else{
			if (mList != null && mList.size() != 0) {
				stateLayout.showContentView(); //获取数据成功,显示内容布局
				this.mList = mList; //数据赋值给列表数据
				mAdapter.setNewData(this.mList); //首页刷新
				// A fresh first page resets load-more and no-more-data, then a short page (under
				// pageSize, e.g. 4 of 10) marks it exhausted straight away.
				smartRefreshLayout.setEnableLoadMore(true);
				smartRefreshLayout.setNoMoreData(false);
				recyclerView.scrollToPosition(0);
				if (mList.size() < pageSize) { //所有数据加载完毕
					finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
				}
			} else {
				showEmptyView();
				smartRefreshLayout.setEnableLoadMore(false);
			}
		}
		isLoadMore = false;
	}

	//获取list数据成功（不具备加载更多功能）
	public void getListDataSuccessNoLoadMore(List<T> mList){
		hideRefresh(smartRefreshLayout);
		if (mList != null) {
			mAdapter.addData(mList); //追加数据
		}
		finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
		// For a first-page result, the earlier addData is followed by setNewData, so the adapter
		// ends up holding only mList, with load-more off.
		if(!isLoadMore){
			if (mList != null && mList.size() != 0) {
				stateLayout.showContentView(); //获取数据成功,显示内容布局
				this.mList = mList; //数据赋值给列表数据
				mAdapter.setNewData(this.mList); //首页刷新
				smartRefreshLayout.setEnableLoadMore(false);
				smartRefreshLayout.setNoMoreData(true);
				recyclerView.scrollToPosition(0);
				if (mList.size() < pageSize) { //所有数据加载完毕
					finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
				}
			} else {
				showEmptyView();
				smartRefreshLayout.setEnableLoadMore(false);
			}
		}
		isLoadMore = false;
	}

	//获取list数据失败
	public void getListDataError(int resultCode,String errorMsg){
		hideRefresh(smartRefreshLayout,false);
		// page was advanced by the load-more listener, so decrementing returns it to the last page
		// that loaded.
		if(isLoadMore){ //加载更多的时候失败
			page--; //page恢复原先页数
			finishLoadMore(smartRefreshLayout,false); //加载更多结束
		}else{ //刷新或者首页获取数据,显示错误布局
			// The error view is shown only when no pull-to-refresh is still in progress; otherwise
			// the existing list stays visible.
			if(smartRefreshLayout.getState()!= RefreshState.Refreshing){
				stateLayout.showErroView(errorMsg);
				smartRefreshLayout.setEnableLoadMore(false);
			}
			// Restores the page saved by the refresh listener; when no refresh has happened yet,
			// page stays at the first page.
			if(prePage!=-1){
				page = prePage; //page恢复原先页数
			}
		}
		isLoadMore = false;
	}

	//显示空布局
	public void showEmptyView(){
		stateLayout.showEmptyView();
	}

	//刷新数据事件
	public void refreshData(){
		// Shows the loading view and restarts at the first page; isLoadMore and prePage are left
		// as they are.
		stateLayout.showLoadingView();
		page = mInitalPageNo;
		getListData();
	}

}
