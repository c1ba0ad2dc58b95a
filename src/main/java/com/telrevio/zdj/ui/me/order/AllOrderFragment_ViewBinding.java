/*
 * Binds AllOrderFragment's three view fields to views found by id in the inflated layout and sets
 * them back to null on unbind.
 */
package com.telrevio.zdj.ui.me.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout lacks the id, so a missing view fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order_whole, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.empty = null;
    target.recyclerView = null;
  }
}
