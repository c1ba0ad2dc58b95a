/*
 * Looks up the activity's views by id when constructed and assigns them to its bound fields, then
 * clears those fields again on unbind.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class FanListActivity_ViewBinding implements Unbinder {
  private FanListActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public FanListActivity_ViewBinding(FanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanListActivity_ViewBinding(FanListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, naming the field in the
    // message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FanListActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before the fields are nulled.
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
