/*
 * Fills CatMyRecordActivity's view fields from its layout and clears them in unbind. No click
 * listeners are set here, because the activity wires its own. Each lookup throws if the id is
 * missing, and the one-argument constructor searches the window's decor view.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class CatMyRecordActivity_ViewBinding implements Unbinder {
  private CatMyRecordActivity target;

  public CatMyRecordActivity_ViewBinding(CatMyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatMyRecordActivity_ViewBinding(CatMyRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // include_empty is bound as a plain View, so any view type with that id is accepted.
    target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order_whole, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatMyRecordActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.refreshLayout = null;
    target.empty = null;
    target.recyclerView = null;
  }
}
