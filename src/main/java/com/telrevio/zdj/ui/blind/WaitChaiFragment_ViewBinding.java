/*
 * Binds WaitChaiFragment's refresh layout, list and empty placeholder to views in the fragment's
 * layout. It clears those fields on unbind, which throws if run twice.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class WaitChaiFragment_ViewBinding implements Unbinder {
  private WaitChaiFragment target;

  @UiThread
  public WaitChaiFragment_ViewBinding(WaitChaiFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The placeholder is bound as a plain View, so any view type under include_empty is accepted.
    target.view = Utils.findRequiredView(source, R.id.include_empty, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitChaiFragment target = this.target;
    // Nulling target here is what makes a repeated unbind fail on the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.view = null;
  }
}
