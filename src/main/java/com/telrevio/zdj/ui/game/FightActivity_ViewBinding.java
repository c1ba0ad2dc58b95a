/*
 * Connects FightActivity's view fields to the views in its layout, and releases them again, under
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * under the source view, casts it to the field's declared type and stores it on the target. The
 * one clickable view also gets a debounced listener that forwards to target.onViewClick. unbind()
 * may run once after construction: it nulls every field assigned here and detaches that listener.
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

public class FightActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind(), which is how a repeated unbind() call is detected.
   */
  private FightActivity target;

  /**
   * Held only so unbind() can remove the click listener from the exact view it was attached to.
   */
  private View view7f09011b;

  public FightActivity_ViewBinding(FightActivity target) {
    // Searches from the window's decor view, so the layout must already be set (after
    // setContentView) or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FightActivity_ViewBinding(final FightActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is not found or the view is not of the given class; the quoted
    // text only names the field in that error.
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
    // Fetched untyped first because this single view is both stored in a field and given a
    // listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_fight_run, "field 'ivFightRun' and method 'onViewClick'");
    target.ivFightRun = Utils.castView(view, R.id.iv_fight_run, "field 'ivFightRun'", ImageView.class);
    view7f09011b = view;
    // The debouncing listener ignores rapid repeat clicks before doClick runs, so onViewClick is
    // not triggered twice by one double tap.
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
    FightActivity target = this.target;
    // A second unbind() fails here, because the first call already nulled target.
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
    target.ivFightRun = null;
    target.gameBg = null;
    target.relaBar1 = null;
    target.relaBar2 = null;
    target.tvLv1 = null;
    target.tvLv2 = null;
    target.tvBar1 = null;
    target.tvBar2 = null;
    target.ivMyDog = null;
    target.ivOtherDog = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
