/*
 * Attaches the views of RandomAttackActivityBeifen to its fields and routes clicks on the back
 * icon and the linear container to its onClickViewed method. The constructor finds every view by
 * id under the given root, failing at once when any is missing or has the wrong type, and then
 * sets debounced click listeners. unbind reverses this: it nulls every field, detaches both
 * listeners and drops the target, and it may be called only once.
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

public class RandomAttackActivityBeifen_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RandomAttackActivityBeifen target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, since no field on the
   * activity holds them.
   */
  private View ivBackView;

  private View linearView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public RandomAttackActivityBeifen_ViewBinding(RandomAttackActivityBeifen target) {
    this(target, target.getWindow().getDecorView());
  }

  public RandomAttackActivityBeifen_ViewBinding(final RandomAttackActivityBeifen target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need only a listener and no field on the activity.
    View view;
    target.ivRole1 = Utils.findRequiredViewAsType(source, R.id.iv_role1, "field 'ivRole1'", ImageView.class);
    target.ivRole2 = Utils.findRequiredViewAsType(source, R.id.iv_role2, "field 'ivRole2'", ImageView.class);
    target.rolebar1 = Utils.findRequiredViewAsType(source, R.id.role_bar1, "field 'rolebar1'", LinearLayout.class);
    target.rolebar2 = Utils.findRequiredViewAsType(source, R.id.role_bar2, "field 'rolebar2'", LinearLayout.class);
    target.gameBg = Utils.findRequiredViewAsType(source, R.id.relative_game, "field 'gameBg'", RelativeLayout.class);
    target.summonGrid = Utils.findRequiredViewAsType(source, R.id.summon_grid, "field 'summonGrid'", XGridView.class);
    target.ivMyDog = Utils.findRequiredViewAsType(source, R.id.iv_my_gou, "field 'ivMyDog'", ImageView.class);
    target.ivOtherDog = Utils.findRequiredViewAsType(source, R.id.iv_other_dog, "field 'ivOtherDog'", ImageView.class);
    target.customHH = Utils.findRequiredViewAsType(source, R.id.custom_hh, "field 'customHH'", CustomView.class);
    target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", TextView.class);
    target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field 'tvLv2'", TextView.class);
    target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar1, "field 'tvBar1'", TextView.class);
    target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar2, "field 'tvBar2'", TextView.class);
    target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field 'pbRole1'", ProgressBar.class);
    target.pbRole2 = Utils.findRequiredViewAsType(source, R.id.pb_role2, "field 'pbRole2'", ProgressBar.class);
    target.tvRoleLv1 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv1, "field 'tvRoleLv1'", TextView.class);
    target.ivRoleHead1 = Utils.findRequiredViewAsType(source, R.id.iv_role_head1, "field 'ivRoleHead1'", RoundedImageView.class);
    target.ivRoleHead2 = Utils.findRequiredViewAsType(source, R.id.iv_role_head2, "field 'ivRoleHead2'", RoundedImageView.class);
    target.tvRoleLv2 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv2, "field 'tvRoleLv2'", TextView.class);
    target.relativeBJ = Utils.findRequiredViewAsType(source, R.id.relative_baoji, "field 'relativeBJ'", RelativeLayout.class);
    target.customBJ = Utils.findRequiredViewAsType(source, R.id.custom_bj, "field 'customBJ'", TextView.class);
    // The description names the method, so a missing view is reported against onClickViewed rather
    // than against a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the clicked view to
    // onClickViewed, the handler shared by both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClickViewed'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RandomAttackActivityBeifen target = this.target;
    // Throws if the bindings were already cleared, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRole1 = null;
    target.ivRole2 = null;
    target.rolebar1 = null;
    target.rolebar2 = null;
    target.gameBg = null;
    target.summonGrid = null;
    target.ivMyDog = null;
    target.ivOtherDog = null;
    target.customHH = null;
    target.tvLv1 = null;
    target.tvLv2 = null;
    target.tvBar1 = null;
    target.tvBar2 = null;
    target.pbRole1 = null;
    target.pbRole2 = null;
    target.tvRoleLv1 = null;
    target.ivRoleHead1 = null;
    target.ivRoleHead2 = null;
    target.tvRoleLv2 = null;
    target.relativeBJ = null;
    target.customBJ = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
