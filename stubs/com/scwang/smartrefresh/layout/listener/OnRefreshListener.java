// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout, 1.x API),
// written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when the user pulls the content down past the header and lets go. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
