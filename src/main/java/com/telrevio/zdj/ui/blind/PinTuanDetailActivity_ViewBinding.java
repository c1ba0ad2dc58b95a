/*
 * Binds PinTuanDetailActivity's toolbar, title, grid and hint fields to views in its layout and
 * nulls them on unbind. There are no click listeners to attach or remove.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class PinTuanDetailActivity_ViewBinding implements Unbinder {
  private PinTuanDetailActivity target;

  @UiThread
  public PinTuanDetailActivity_ViewBinding(PinTuanDetailActivity target) {
    // Activities bind against the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanDetailActivity_ViewBinding(PinTuanDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so a
    // layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHintTime = Utils.findRequiredViewAsType(source, R.id.tv_hint_time, "field 'tvHintTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.recyclerView = null;
    target.tvHintTime = null;
  }
}
