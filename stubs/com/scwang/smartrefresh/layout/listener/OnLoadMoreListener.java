// Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh.layout, 1.x API),
// written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called when the user pulls the content up past the footer at its end and lets go. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
