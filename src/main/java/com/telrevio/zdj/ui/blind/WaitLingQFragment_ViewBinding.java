/*
 * Binds the fragment's views by id to its fields and routes clicks on the bottom action view to
 * onViewClicked through a debouncing listener. unbind nulls those fields and removes the listener,
 * and a second call throws.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class WaitLingQFragment_ViewBinding implements Unbinder {
  private WaitLingQFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvLvView;

  public WaitLingQFragment_ViewBinding(final WaitLingQFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.include_empty, "field 'view'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hine, "field 'tvHint'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_open_lv, "field 'tvLv' and method 'onViewClicked'");
    target.tvLv = Utils.castView(view, R.id.tv_open_lv, "field 'tvLv'", TextView.class);
    tvLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relaOpenVip = Utils.findRequiredViewAsType(source, R.id.rela_open_vip, "field 'relaOpenVip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitLingQFragment target = this.target;
    // The null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call reaches the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.view = null;
    target.tvHint = null;
    target.tvLv = null;
    target.relaOpenVip = null;

    // Removes the listener so the view no longer holds the fragment through its click handler.
    tvLvView.setOnClickListener(null);
    tvLvView = null;
  }
}
