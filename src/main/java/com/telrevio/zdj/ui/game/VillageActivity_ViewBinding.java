/*
 * Connects VillageActivity to its layout: the constructor finds twelve views by id under a root
 * view and stores them in the activity's fields. It then routes clicks on iv_search,
 * rela_add_village, iv_back, iv_auto_apply_for and iv_update to onViewClicked. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class VillageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind finds it null and throws.
   */
  private VillageActivity target;

  /**
   * view1 to view5 hold the clickable views iv_search, rela_add_village, iv_back,
   * iv_auto_apply_for and iv_update, in that order, so unbind can detach their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public VillageActivity_ViewBinding(VillageActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public VillageActivity_ViewBinding(final VillageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.releBg = Utils.findRequiredViewAsType(source, R.id.rela_bg, "field 'releBg'", RelativeLayout.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    target.rbBuild = Utils.findRequiredViewAsType(source, R.id.rb_build, "field 'rbBuild'", RadioButton.class);
    target.rbSearch = Utils.findRequiredViewAsType(source, R.id.rb_search, "field 'rbSearch'", RadioButton.class);
    target.relaAdd = Utils.findRequiredViewAsType(source, R.id.rela_add, "field 'relaAdd'", RelativeLayout.class);
    target.relaBuild = Utils.findRequiredViewAsType(source, R.id.rela_build, "field 'relaBuild'", RelativeLayout.class);
    target.relaSearch = Utils.findRequiredViewAsType(source, R.id.rela_search, "field 'relaSearch'", RelativeLayout.class);
    target.tvYsAll = Utils.findRequiredViewAsType(source, R.id.tv_ys_all, "field 'tvYsAll'", TextView.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.etVillageId = Utils.findRequiredViewAsType(source, R.id.et_village_id, "field 'etVillageId'", EditText.class);
    // iv_search is both a field and a click target, so it is looked up once, cast to ImageView for
    // ivSearch and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view1 = view;
    // Every click view gets its own DebouncingOnClickListener forwarding to the same
    // onViewClicked, which tells them apart by id. A click arriving before the previous one is
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_add_village, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto_apply_for, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VillageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer refers to its views after unbinding.
    target.releBg = null;
    target.rgMenu = null;
    target.rbAdd = null;
    target.rbBuild = null;
    target.rbSearch = null;
    target.relaAdd = null;
    target.relaBuild = null;
    target.relaSearch = null;
    target.tvYsAll = null;
    target.tvYs = null;
    target.etVillageId = null;
    target.ivSearch = null;

    // The listeners hold the activity through target, so they are removed before the view
    // references are dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
