/*
 * Connects the fragment's three view fields to views found in the inflated layout and clears them
 * again on unbind; the constructor must run before the fragment uses those fields.
 */
package com.telrevio.zdj.ui.game.lingFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class YijingFragment_ViewBinding implements Unbinder {
  private YijingFragment target;

  public YijingFragment_ViewBinding(YijingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or of
    // another type.
    target.recyclerGx = Utils.findRequiredViewAsType(source, R.id.recycler_gx, "field 'recyclerGx'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YijingFragment target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGx = null;
    target.smartRefresh = null;
    target.layoutRoot = null;
  }
}
