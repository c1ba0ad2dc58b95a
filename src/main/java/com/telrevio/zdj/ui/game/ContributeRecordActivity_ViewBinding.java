/*
 * Connects ContributeRecordActivity's five bound view fields to views found by id, and sets them
 * back to null on unbind. The views come from the window's decor view unless a root view is given.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class ContributeRecordActivity_ViewBinding implements Unbinder {
  private ContributeRecordActivity target;

  @UiThread
  public ContributeRecordActivity_ViewBinding(ContributeRecordActivity target) {
    // This works only after the activity's content view is set, because every lookup searches the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeRecordActivity_ViewBinding(ContributeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from source or the view
    // found has another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeRecordActivity target = this.target;
    // A second unbind throws; once cleared, the activity's view fields are null and must not be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
