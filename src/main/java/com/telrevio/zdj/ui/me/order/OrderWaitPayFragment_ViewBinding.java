/*
 * Finds the fragment's three views in its inflated layout by id, assigns them to its fields, and
 * sets those fields back to null on unbind.
 */
package com.telrevio.zdj.ui.me.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class OrderWaitPayFragment_ViewBinding implements Unbinder {
  private OrderWaitPayFragment target;

  public OrderWaitPayFragment_ViewBinding(OrderWaitPayFragment target, View source) {
    this.target = target;

    // findRequiredView methods throw when the id is not in the layout, so a layout without one of
    // these views fails right away.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_wait_pay, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderWaitPayFragment target = this.target;
    // target is cleared after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.empty = null;
    target.recyclerView = null;
  }
}
