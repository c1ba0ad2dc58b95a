/*
 * Binds InvitePersonListActivity's title, toolbar, list, empty layout and refresh layout fields to
 * views by id. unbind sets them back to null, which is what the activity's null checks on
 * refreshLayout detect.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class InvitePersonListActivity_ViewBinding implements Unbinder {
  private InvitePersonListActivity target;

  @UiThread
  public InvitePersonListActivity_ViewBinding(InvitePersonListActivity target) {
    // Uses the window's decor view as the root. The activity's content view must already be set,
    // or the required lookups below cannot find these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePersonListActivity_ViewBinding(InvitePersonListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitePersonListActivity target = this.target;
    // unbind works once. After it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
