/*
 * Abstract paged list screen that binds a RecyclerView, a SmartRefreshLayout and a StateLayout and
 * drives paging through the shared fields page, prePage and isLoadMore. initView calls preInit,
 * builds the RecyclerView and its adapter, sets page to the first page, shows the loading view,
 * requests data and then registers the retry, refresh and load-more listeners. A subclass fetches
 * in getListData and must answer with getListDataSuccess, getListDataSuccessNoLoadMore or
 * getListDataError, which update the adapter, the state view and the footer and then clear
 * isLoadMore.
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

public abstract class BaseListActivity<T> extends BaseActivity {
	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.smartRefreshLayout)
	protected SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.stateLayout)
	protected StateLayout stateLayout;
	protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
	protected List<T> mList; //列表数据
	protected int mInitialPageNo = 1; //默认起始页
	protected int page; //当前页
	/**
	 * Page in effect before the last pull-to-refresh, kept so that a failed refresh can restore
	 * it; -1 means no refresh has happened yet.
	 */
	protected int prePage =-1;
	/**
	 * A page returning fewer items than this is treated as the last one.
	 */
	protected int pageSize = 10; //默认每页数据
	/**
	 * Set only by the load-more listener and cleared at the end of every result callback, so it
	 * tells the callback whether to append or replace.
	 */
	protected boolean isLoadMore = false; //是否是加载更多

	@Override
	protected abstract int getLayoutId();
	protected abstract void preInit();
	public abstract void getListData();
	public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter(List<T> lists);


	@Override
	protected void initView() {
		// preInit runs before initRv, so a subclass can set mList, pageSize or mInitialPageNo
		// before the adapter and the first request use them.
		preInit();
		initRv();
		//初始化page
		page = mInitialPageNo;
		stateLayout.showLoadingView();
		getListData();
		initListener();
	}

	//初始化监听
	protected void initListener() {
		// The retry button resets page but leaves prePage and the loading view as they are.
		stateLayout.setOnRefreshClickListener(view -> {
			page = mInitialPageNo;
			getListData();
		});

		//界面刷新业务
		smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
			// Saving page first lets getListDataError restore it: a refresh from page 3 sets
			// prePage to 3 and page to 1, and if it fails page goes back to 3, so the next
			// load-more asks for page 4.
			prePage = page;
            page = mInitialPageNo;
            getListData();
        });

        //加载更多业务
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is advanced before the request; a failed load-more undoes this by decrementing
            // it.
            isLoadMore = true;
            page++;
            getListData();
        });
	}

	//初始化rv
	protected void initRv() {
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
		// The adapter receives mList as it is at this point, which is null unless preInit set it.
		mAdapter = getAdapter(mList);
		recyclerView.setAdapter(mAdapter);
	}

	//获取list数据成功
	public void getListDataSuccess(List<T> mList){
		hideRefresh(smartRefreshLayout);
		if(isLoadMore){ //加载更多
			if(mList!=null&&mList.size()!=0){
				// With pageSize 10, a load-more returning 7 items is appended and the footer
				// switches to no more data; 10 items leave load-more open.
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
				// A first page or a refresh turns load-more back on and clears any no-more-data
				// state from earlier pages before the new size is checked.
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
		// After this reset, the next callback is taken as a first-page result unless the load-more
		// listener sets the flag again.
		isLoadMore = false;
	}

	//获取list数据成功（不具备加载更多功能）
	public void getListDataSuccessNoLoadMore(List<T> mList){
		hideRefresh(smartRefreshLayout);
		if (mList != null) {
			mAdapter.addData(mList); //追加数据
		}
		finishLoadMoreWithNoMoreData(smartRefreshLayout); //显示没有更多数据Item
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
		if(isLoadMore){ //加载更多的时候失败
			page--; //page恢复原先页数
			finishLoadMore(smartRefreshLayout,false); //加载更多结束
		}else{ //刷新或者首页获取数据,显示错误布局
			// While a pull-to-refresh is still in progress, the current content stays and no error
			// view replaces it.
			if(smartRefreshLayout.getState()!= RefreshState.Refreshing){
				stateLayout.showErroView(errorMsg);
				smartRefreshLayout.setEnableLoadMore(false);
			}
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
		// Unlike the pull-to-refresh listener, this leaves prePage unchanged, so an error
		// afterwards may restore an older page.
		stateLayout.showLoadingView();
		page = mInitialPageNo;
		getListData();
	}

}
