/*
 * Binds FightLueDuoActivity's view fields to views found by resource id and clears them on unbind,
 * as ButterKnife's Unbinder requires. The constructor resolves each required view under the source
 * view, casts it to the field's type and assigns it to the target. One view also receives a
 * debounced click listener that calls target.onViewClick. unbind() is meant for a single call
 * after construction: it nulls all fields set here and removes that listener.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.view.CustomView;
import com.telrevio.zdj.view.XGridView;

public class FightLueDuoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the bindings as already cleared.
   */
  private FightLueDuoActivity target;

  /**
   * Retained solely so unbind() can detach the listener set on this view.
   */
  private View view7f09011b;

  public FightLueDuoActivity_ViewBinding(FightLueDuoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FightLueDuoActivity_ViewBinding(final FightLueDuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if fight_grid is missing or is not an XGridView; every later required lookup behaves
    // the same way for its own id and class.
    target.cellGrid = Utils.findRequiredViewAsType(source, R.id.fight_grid, "field 'cellGrid'", XGridView.class);
    target.customHH = Utils.findRequiredViewAsType(source, R.id.custom_hh, "field 'customHH'", CustomView.class);
    target.ivRole1 = Utils.findRequiredViewAsType(source, R.id.iv_role1, "field 'ivRole1'", ImageView.class);
    target.ivRole2 = Utils.findRequiredViewAsType(source, R.id.iv_role2, "field 'ivRole2'", ImageView.class);
    target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field 'pbRole1'", ProgressBar.class);
    target.pbRole2 = Utils.findRequiredViewAsType(source, R.id.pb_role2, "field 'pbRole2'", ProgressBar.class);
    target.tvRoleLv1 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv1, "field 'tvRoleLv1'", TextView.class);
    target.ivRoleHead1 = Utils.findRequiredViewAsType(source, R.id.iv_role_head1, "field 'ivRoleHead1'", RoundedImageView.class);
    target.ivRoleHead2 = Utils.findRequiredViewAsType(source, R.id.iv_role_head2, "field 'ivRoleHead2'", RoundedImageView.class);
    target.tvRoleLv2 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv2, "field 'tvRoleLv2'", TextView.class);
    target.relativeBJ = Utils.findRequiredViewAsType(source, R.id.relative_baoji, "field 'relativeBJ'", RelativeLayout.class);
    target.customBJ = Utils.findRequiredViewAsType(source, R.id.custom_bj, "field 'customBJ'", TextView.class);
    // The view with id iv_fight_run fills the field tvFightBack and also receives the click
    // listener, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_fight_run, "field 'tvFightBack' and method 'onViewClick'");
    // The cast is checked against ImageView, matching the field's declared type despite its tv
    // prefix.
    target.tvFightBack = Utils.castView(view, R.id.iv_fight_run, "field 'tvFightBack'", ImageView.class);
    view7f09011b = view;
    // Repeated taps in quick succession are filtered before doClick, so one burst produces a
    // single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.gameBg = Utils.findRequiredViewAsType(source, R.id.relative_game, "field 'gameBg'", RelativeLayout.class);
    target.relaBar1 = Utils.findRequiredViewAsType(source, R.id.rela_role_bar1, "field 'relaBar1'", LinearLayout.class);
    target.relaBar2 = Utils.findRequiredViewAsType(source, R.id.rela_role_bar2, "field 'relaBar2'", LinearLayout.class);
    target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", TextView.class);
    target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field 'tvLv2'", TextView.class);
    target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar1, "field 'tvBar1'", TextView.class);
    target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar2, "field 'tvBar2'", TextView.class);
    target.ivMyDog = Utils.findRequiredViewAsType(source, R.id.iv_my_gou, "field 'ivMyDog'", ImageView.class);
    target.ivOtherDog = Utils.findRequiredViewAsType(source, R.id.iv_other_dog, "field 'ivOtherDog'", ImageView.class);
  }

  @Override
  public void unbind() {
    FightLueDuoActivity target = this.target;
    // Guards against a second call: after the first, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellGrid = null;
    target.customHH = null;
    target.ivRole1 = null;
    target.ivRole2 = null;
    target.pbRole1 = null;
    target.pbRole2 = null;
    target.tvRoleLv1 = null;
    target.ivRoleHead1 = null;
    target.ivRoleHead2 = null;
    target.tvRoleLv2 = null;
    target.relativeBJ = null;
    target.customBJ = null;
    target.tvFightBack = null;
    target.gameBg = null;
    target.relaBar1 = null;
    target.relaBar2 = null;
    target.tvLv1 = null;
    target.tvLv2 = null;
    target.tvBar1 = null;
    target.tvBar2 = null;
    target.ivMyDog = null;
    target.ivOtherDog = null;

    // Detaching the listener lets the view stop referencing the anonymous listener and, through
    // it, the activity.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
