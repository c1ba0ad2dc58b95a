/*
 * Connects SettingActivity's annotated fields to views in the activity layout and routes clicks on
 * six views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * search root. Each clickable view is kept in a field so unbind can detach its listener. unbind
 * also clears the activity's fields, and a second call to it throws IllegalStateException.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners. ll_logout is both a bound field and a
   * click target; the other five are click targets only.
   */
  private View llLogoutView;
  private View tvContactWayView;
  private View tvAgreementView;
  private View tvOutLoginView;
  private View llClearView;
  private View tvAboutUsView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails at bind time.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llConceal = Utils.findRequiredViewAsType(source, R.id.ll_conceal, "field 'llConceal'", LinearLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // Looked up once, then cast for the llLogout field and given a click listener, so the field
    // and the click handler share the same view.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. Every listener
    // here hands the view to onViewClicked, which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contacy_way, "method 'onViewClicked'");
    tvContactWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onViewClicked'");
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.llConceal = null;
    target.tvCacheSize = null;
    target.llLogout = null;
    target.tvVersionCode = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    tvContactWayView.setOnClickListener(null);
    tvContactWayView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
  }
}
