/*
 * States of SmartRefreshLayout; None is idle, and a load-more can start only from None.
 */
package com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant;

/**
 * SmartRefreshLayout的状态
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    Loading
}
