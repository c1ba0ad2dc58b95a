/*
 * Connects the fragment's three view fields to views in its inflated layout and releases them
 * again. The constructor looks up each required id in source. unbind nulls the fields so the
 * fragment stops holding the views.
 */
package com.telrevio.zdj.ui.me.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class OrderWaitPayGetFragment_ViewBinding implements Unbinder {
  private OrderWaitPayGetFragment target;

  public OrderWaitPayGetFragment_ViewBinding(OrderWaitPayGetFragment target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_wait_pay_get, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderWaitPayGetFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.empty = null;
    target.recyclerView = null;
  }
}
