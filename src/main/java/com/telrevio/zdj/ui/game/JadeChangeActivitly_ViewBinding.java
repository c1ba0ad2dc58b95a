/*
 * Binds JadeChangeActivitly's title, toolbar, grid, empty layout and refresh layout fields to
 * views by id under a root, and sets them to null on unbind.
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

public class JadeChangeActivitly_ViewBinding implements Unbinder {
  private JadeChangeActivitly target;

  @UiThread
  public JadeChangeActivitly_ViewBinding(JadeChangeActivitly target) {
    // The root is the window's decor view. The content view must already be set for the required
    // lookups to find these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JadeChangeActivitly_ViewBinding(JadeChangeActivitly target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view has another
    // type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JadeChangeActivitly target = this.target;
    // One unbind per binding. A repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
