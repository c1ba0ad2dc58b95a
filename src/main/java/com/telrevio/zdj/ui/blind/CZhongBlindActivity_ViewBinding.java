/*
 * Connects CZhongBlindActivity's fields and its onViewClicked handler to the views of its layout,
 * and undoes that on unbind. The one-argument constructor uses the activity window's decor view as
 * the root. The two-argument constructor looks up six required views into the activity's fields
 * and attaches click listeners to tv_jishou and tv_fahuo, keeping those two views so unbind can
 * detach them. unbind nulls the fields and listeners and throws IllegalStateException when called
 * a second time.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class CZhongBlindActivity_ViewBinding implements Unbinder {
  private CZhongBlindActivity target;

  /**
   * Holds the tv_jishou view so that unbind can remove its listener.
   */
  private View view7f090500;

  /**
   * Holds the tv_fahuo view so that unbind can remove its listener.
   */
  private View view7f0904b9;

  public CZhongBlindActivity_ViewBinding(CZhongBlindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CZhongBlindActivity_ViewBinding(final CZhongBlindActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'rbAll'", CheckBox.class);
    target.tvZhuanqu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanqu, "field 'tvZhuanqu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jishou, "method 'onViewClicked'");
    view7f090500 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "method 'onViewClicked'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CZhongBlindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.commonTitle = null;
    target.rbAll = null;
    target.tvZhuanqu = null;
    target.tvTime = null;

    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
  }
}
