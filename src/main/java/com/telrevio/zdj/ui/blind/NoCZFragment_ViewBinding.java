/*
 * Binds NoCZFragment's four annotated view fields from the fragment's inflated layout and clears
 * them again on unbind. The include_empty view is bound as a plain View with no type check.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class NoCZFragment_ViewBinding implements Unbinder {
  private NoCZFragment target;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has another type,
   * instead of leaving a null field.
   */
  @UiThread
  public NoCZFragment_ViewBinding(NoCZFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.include_empty, "field 'view'");
    target.relaOpenVip = Utils.findRequiredViewAsType(source, R.id.rela_open_vip, "field 'relaOpenVip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCZFragment target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.view = null;
    target.relaOpenVip = null;
  }
}
