/*
 * Wires the views of CZhongFragment's layout into its fields and clears them again. The
 * constructor looks up refreshLayout, the recycler_view list and the include_empty view under the
 * given root and assigns each to the fragment. unbind nulls those fields and the stored target, so
 * a second unbind throws IllegalStateException.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class CZhongFragment_ViewBinding implements Unbinder {
  private CZhongFragment target;

  public CZhongFragment_ViewBinding(CZhongFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.include_empty, "field 'view'");
  }

  @Override
  public void unbind() {
    CZhongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.view = null;
  }
}
