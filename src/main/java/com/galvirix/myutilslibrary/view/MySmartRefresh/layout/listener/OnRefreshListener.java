/*
 * Called on release past the header height; the header stays open until finishRefresh is called.
 */
package com.galvirix.myutilslibrary.view.MySmartRefresh.layout.listener;

import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
