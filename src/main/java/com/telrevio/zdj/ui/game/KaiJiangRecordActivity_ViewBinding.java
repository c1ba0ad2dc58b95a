/*
 * Connects the views of KaiJiangRecordActivity to its annotated fields and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, while the
 * two-argument form accepts any root view. unbind may run once, and after it every bound field is
 * null.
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

public class KaiJiangRecordActivity_ViewBinding implements Unbinder {
  private KaiJiangRecordActivity target;

  public KaiJiangRecordActivity_ViewBinding(KaiJiangRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaiJiangRecordActivity_ViewBinding(KaiJiangRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so layout ids and
    // field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order_whole, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaiJiangRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.refreshLayout = null;
    target.empty = null;
    target.recyclerView = null;
  }
}
