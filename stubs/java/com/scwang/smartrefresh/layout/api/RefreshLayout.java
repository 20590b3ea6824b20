/* Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh, 1.1 API), not served. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
