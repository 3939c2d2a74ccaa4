/*
 * Bottom-anchored dialog that searches AMap points of interest for a keyword around a given point
 * and lists them four per page, with pull-up paging. onCreate builds the views and starts the
 * first-page search. onPoiSearched receives every result and either replaces the list (first page
 * or retry) or appends to it (load more). isLoadMore and currentPage are shared between the
 * listeners that start searches and the callback that consumes the results, and searchError rolls
 * the page back when a load-more fails. Tapping a row hands its snippet, coordinates and title to
 * the registered OnOnClickListener and dismisses the dialog.
 */
package com.galvirix.luchengjia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.PoiAroundAdapter;
import com.galvirix.luchengjia.ui.view.StateLayout;
import com.galvirix.myutilslibrary.utils.Utils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址
 */

public class PoiAroundDialog extends Dialog implements PoiSearch.OnPoiSearchListener {

    private static final String TAG = "PoiAroundDialog";

    /**
     * The list given to the adapter after a successful first page; row clicks read items from it
     * by position.
     */
    protected List<PoiItem> mList;

    protected PoiAroundAdapter mAdapter;


    private SmartRefreshLayout mSrl;
    private StateLayout mStateLayout;
    private RecyclerView mRv;

    /**
     * Page number sent with each query, starting at 1. It is incremented before a load-more
     * request and decremented again if that request fails.
     */
    private int currentPage = 1;
    /**
     * A page that returns fewer items than this is treated as the last page.
     */
    private int mPageSize = 4;

    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * True only while a load-more request is pending. It decides whether results are appended or
     * replace the list, and is reset after each handled result or error.
     */
    private boolean isLoadMore; // 是否加载更多

    private ArrayList<PoiItem> datas; //接口数据
    private String mKeyword;
    private LatLonPoint mLonPoint;

    private Context mContext;

    /**
     * The point and keyword are fixed for the dialog's whole life; a null point means no search is
     * ever set up.
     */
    public PoiAroundDialog(Context context, LatLonPoint mLonPoint, String mKeyword) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mLonPoint = mLonPoint;
        this.mKeyword = mKeyword;
    }

    /**
     * dp转px
     */
    public static int dp2px(float dpValue) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to
        // 28.
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and set as content before the window attributes
        // are changed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_shanghu_map_page, null);
        mStateLayout = view.findViewById(R.id.state_layout);
        mSrl = view.findViewById(R.id.srl);
        mRv = view.findViewById(R.id.recyclerView);
        setContentView(view);

        Window window = getWindow();
        // Bottom gravity with full width and content height makes the dialog a sheet at the bottom
        // of the screen, sized to its list.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        initRv();
        initListener();

        mStateLayout.showLoadingView();
        // One query object serves every later page; only its page number changes, which also lets
        // onPoiSearched match results against it.
        query = new PoiSearch.Query(mKeyword, "", "");
        query.setPageSize(mPageSize);
        query.setPageNum(currentPage);
        if (mLonPoint != null) {
            poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(this);
            // Limits the search to a circle of radius 5000 around mLonPoint, with true asking for
            // results ordered by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(mLonPoint, 5000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    /**
     * Single-item lookups are never started here, so this callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only rCode 1000 is handled as success; any other code goes to searchError.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜到结果
                // A result for any other query is dropped without changing isLoadMore, the list or
                // the views.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    datas = this.poiResult
                            .getPois();
                    Log.i("TAG", "datas111111=" + datas.toString());
                    // Ends a pull-to-refresh animation only if one is running; load-more endings
                    // are handled separately below.
                    hideRefresh(mSrl);
                    if (isLoadMore) {// load more
                        if (datas != null && datas.size() != 0) {
                            // With mPageSize 4, a page of 3 items is appended and load-more is
                            // closed as having no more data, while a page of 4 is appended and
                            // leaves load-more open.
                            if (datas.size() < mPageSize) {
                                mAdapter.addData(datas);
                                finishLoadMoreWithNoMoreData(mSrl);
                            } else {
                                mAdapter.addData(datas);
                                finishLoadMore(mSrl);
                            }
                        } else {
                            finishLoadMoreWithNoMoreData(mSrl);
                        }
                    } else {// refresh
                        // An empty first page shows the empty view and turns load-more off.
                        if (datas == null || datas.size() == 0) {
                            mStateLayout.showEmptyView();
                            mSrl.setEnableLoadMore(false);
                        } else {
                            mStateLayout.showContentView();
                            // The adapter's data is replaced as a whole, and noMoreData is reset
                            // so an earlier last page does not block paging on the new list.
                            mList = datas;
                            mAdapter.setNewData(mList);
                            mSrl.setEnableLoadMore(true);
                            mSrl.setNoMoreData(false);
                            mRv.scrollToPosition(0);
                            // 至少执行一次请求，且数量小于分页数量
                            if (datas.size() < mPageSize) {
                                finishLoadMoreWithNoMoreData(mSrl);
                            }
                        }
                    }
                    // Cleared on every handled result, so the next search defaults to replacing
                    // the list unless the load-more listener sets the flag again.
                    isLoadMore = false;
                }
            } else {
                searchError("无结果");
            }
        } else {
            searchError("搜索错误");
        }
    }

    /**
     * 搜索失败：加载更多时恢复页码并结束加载，否则显示错误布局
     */
    private void searchError(String msg) {
        if (isLoadMore) {
            // Undoes the increment made by the load-more listener, so the next attempt asks for
            // the same page again.
            currentPage--;
            finishLoadMore(mSrl, false);
        } else {
            // A failed first page or retry replaces the content with the error view showing msg.
            mStateLayout.showErroView(msg);
        }
        isLoadMore = false;
    }

    private void initRv() {
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        mAdapter = new PoiAroundAdapter();
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("TAG", "datas222222=" + datas.toString());
                // Reads the tapped row from mList at the clicked adapter position.
                String snippet = mList.get(position).getSnippet();
                LatLonPoint latLonPoint = mList.get(position).getLatLonPoint();
                double longitude = latLonPoint.getLongitude();
                double latitude = latLonPoint.getLatitude();
                String title = mList.get(position).getTitle();
                // With no listener set, a tap does nothing and the dialog stays open.
                if (onOnClickListener != null) {
                    onOnClickListener.onOnClick(snippet, longitude, latitude, title);
                    dismiss();
                }
            }
        });
    }


    /**
     * 隐藏刷新状态并结束刷新，请求成功
     */
    public void hideRefresh(SmartRefreshLayout srl) {
        hideRefresh(srl, true);
    }


    /**
     * 隐藏刷新状态并结束刷新
     */
    public void hideRefresh(SmartRefreshLayout srl, boolean isSuccess) {
        // Only an active refresh is finished, so calling this during a load-more, or with no
        // animation running, has no effect; the refresh ends after a delay of 10.
        if (srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh(10, isSuccess, false);
        }
    }


    public void finishLoadMore(SmartRefreshLayout srl) {
        finishLoadMore(srl, true);
    }

    public void finishLoadMore(SmartRefreshLayout srl, boolean success) {
        finishLoadMore(srl, success, false);
    }


    public void finishLoadMore(SmartRefreshLayout srl, boolean success, boolean noMore) {
        // Every load-more ending passes through here with a delay of 10; noMore set to true puts
        // the footer into its no-more-data state.
        srl.finishLoadMore(10, success, noMore);
    }


    public void finishLoadMoreWithNoMoreData(SmartRefreshLayout srl) {
        finishLoadMore(srl, true, true);
    }


    /**
     * 初始化监听器
     */
    protected void initListener() {
        // Retry from the state layout restarts at page 1, and isLoadMore stays false, so the
        // result replaces the list.
        mStateLayout.setOnRefreshClickListener(v -> {
            currentPage = 1;
            getListData();
        });

        // The flag is set before the page is bumped and the search started, so the callback treats
        // the result as an append.
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            currentPage++;
            getListData();
        });
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // Does nothing if onCreate set up no search, which is the case when mLonPoint was null.
        if (query != null && poiSearch != null) {
            query.setPageNum(currentPage);
            poiSearch.searchPOIAsyn();
        }
    }

    private OnOnClickListener onOnClickListener;
    /**
     * Stores the row-selection callback defined below; it is unrelated to any click listener on
     * views.
     */
    public void setOnClickListener(OnOnClickListener listener) {
        this.onOnClickListener = listener;
    }

    /**
     * Receives the tapped row's snippet, longitude, latitude and title, in that order.
     */
    public interface OnOnClickListener {
        void onOnClick(String snippet, double longitude, double latitude, String title);
    }
}
