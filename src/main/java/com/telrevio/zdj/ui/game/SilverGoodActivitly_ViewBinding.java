/*
 * Assigns SilverGoodActivitly's five view fields from views found by id and clears them again in
 * unbind. It registers no click listener.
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

public class SilverGoodActivitly_ViewBinding implements Unbinder {
  private SilverGoodActivitly target;

  public SilverGoodActivitly_ViewBinding(SilverGoodActivitly target) {
    // Passing the decor view makes the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SilverGoodActivitly_ViewBinding(SilverGoodActivitly target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, so the activity
    // never receives a null or mistyped field from this binding.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SilverGoodActivitly target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
  }
}
