/*
 * Looks up five required views in a SongLanbiActivity's layout and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The constructor must run after the
 * activity's content view is set. Unbind may run only once, because a second call throws.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class SongLanbiActivity_ViewBinding implements Unbinder {
  private SongLanbiActivity target;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity hierarchy
   * rather than in one subtree.
   */
  public SongLanbiActivity_ViewBinding(SongLanbiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongLanbiActivity_ViewBinding(SongLanbiActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // of another class, so a layout change shows up here at bind time.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SongLanbiActivity target = this.target;
    // Clearing this.target before the fields makes unbind one-shot: a repeat call finds null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
