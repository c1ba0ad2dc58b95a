/*
 * Connects CombatRecordActivity's five bound view fields to views found by id, and sets them back
 * to null on unbind. The views come from the window's decor view unless a root view is given.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class CombatRecordActivity_ViewBinding implements Unbinder {
  private CombatRecordActivity target;

  @UiThread
  public CombatRecordActivity_ViewBinding(CombatRecordActivity target) {
    // The activity's content must already be set, since every lookup below searches this decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombatRecordActivity_ViewBinding(CombatRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is absent from source or the view found
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_combat_record, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombatRecordActivity target = this.target;
    // Unbinding twice throws; after the first call the activity's view fields are null, so code
    // running later must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.toolbar = null;
    target.commonTitle = null;
  }
}
