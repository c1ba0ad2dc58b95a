/*
 * Connects a YuelingDetailActivity to its views. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It also wires three clickable views to the
 * activity's single onViewClicked handler through debouncing listeners. unbind reverses this: it
 * nulls every field it set and detaches the three listeners. unbind may run only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class YuelingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings were
   * already cleared.
   */
  private YuelingDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity also holds this same view as
   * tvLengthen.
   */
  private View tvLengthenView;

  private View tvCrashView;

  /**
   * The explain view is bound to no activity field, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View tvExplainView;

  @UiThread
  public YuelingDetailActivity_ViewBinding(YuelingDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // and must contain every id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuelingDetailActivity_ViewBinding(final YuelingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.rbGx = Utils.findRequiredViewAsType(source, R.id.rb_gx, "field 'rbGx'", RadioButton.class);
    target.rbJsx = Utils.findRequiredViewAsType(source, R.id.rb_jsx, "field 'rbJsx'", RadioButton.class);
    target.rbSx = Utils.findRequiredViewAsType(source, R.id.rb_sx, "field 'rbSx'", RadioButton.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.tvAllGetmoney = Utils.findRequiredViewAsType(source, R.id.tv_all_getmoney, "field 'tvAllGetmoney'", TextView.class);
    target.tvAllLose = Utils.findRequiredViewAsType(source, R.id.tv_all_lose, "field 'tvAllLose'", TextView.class);
    target.tvKeyiCrash = Utils.findRequiredViewAsType(source, R.id.tv_keyi_crash, "field 'tvKeyiCrash'", TextView.class);
    // One lookup serves both the tvCrash field and the click listener, so the same view is cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_crash, "field 'tvCrash' and method 'onViewClicked'");
    target.tvCrash = Utils.castView(view, R.id.tv_crash, "field 'tvCrash'", TextView.class);
    tvCrashView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler and pass the clicked view, so the handler has
        // to branch on v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvOpenState = Utils.findRequiredViewAsType(source, R.id.tv_open_state, "field 'tvOpenState'", TextView.class);
    target.tvNoopen = Utils.findRequiredViewAsType(source, R.id.tv_noopen, "field 'tvNoopen'", TextView.class);
    target.tvAlopen = Utils.findRequiredViewAsType(source, R.id.tv_alopen, "field 'tvAlopen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lengthen, "field 'tvLengthen' and method 'onViewClicked'");
    target.tvLengthen = Utils.castView(view, R.id.tv_lengthen, "field 'tvLengthen'", TextView.class);
    tvLengthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click binding only: the view is looked up but never cast or stored in the activity, so any
    // View type is accepted.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuelingDetailActivity target = this.target;
    // A repeated unbind throws here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches every later call.
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.rgMenu = null;
    target.rbGx = null;
    target.rbJsx = null;
    target.rbSx = null;
    target.flContent = null;
    target.subTitle = null;
    target.tvRightText = null;
    target.tvCurrentMoney = null;
    target.tvAllGetmoney = null;
    target.tvAllLose = null;
    target.tvKeyiCrash = null;
    target.tvCrash = null;
    target.tvOpenState = null;
    target.tvNoopen = null;
    target.tvAlopen = null;
    target.tvLengthen = null;

    // Listeners are removed so these views stop calling back into the activity once it is unbound.
    tvCrashView.setOnClickListener(null);
    tvCrashView = null;
    tvLengthenView.setOnClickListener(null);
    tvLengthenView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
  }
}
