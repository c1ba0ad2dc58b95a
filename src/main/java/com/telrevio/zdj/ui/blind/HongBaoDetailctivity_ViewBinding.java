/*
 * Wires HongBaoDetailctivity's two annotated view fields to views in its layout and routes
 * back-arrow clicks to onViewClicked. unbind releases those references and the listener, and may
 * run only once.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class HongBaoDetailctivity_ViewBinding implements Unbinder {
  private HongBaoDetailctivity target;

  private View ivBackView;

  @UiThread
  public HongBaoDetailctivity_ViewBinding(HongBaoDetailctivity target) {
    // An activity binding searches the window's decor view, so it has to run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongBaoDetailctivity_ViewBinding(final HongBaoDetailctivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener keeps rapid repeat taps from reaching onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoDetailctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHongbao = null;

    // ivBackView keeps hold of the view after the field is nulled, so the listener can still be
    // detached here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
