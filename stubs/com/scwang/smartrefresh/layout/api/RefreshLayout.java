// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout, 1.x
// API), written from this app's calls: what a refresh or load-more listener may call back.
package com.scwang.smartrefresh.layout.api;

/**
 * Both methods return void here. In the library's 1.x API they return the RefreshLayout, so calls
 * can be chained.
 */
public interface RefreshLayout {

    /** Ends a refresh started by a pull; the header slides away. */
    void finishRefresh();

    /** Ends a load-more started by a pull; the footer slides away. */
    void finishLoadMore();
}
