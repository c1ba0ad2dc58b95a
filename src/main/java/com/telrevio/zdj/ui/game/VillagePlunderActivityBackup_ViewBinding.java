/*
 * Finds the views of the VillagePlunderActivityBackup layout under a root view and stores
 * twenty-one of them in the activity's fields, including XGridView, CustomView and
 * RoundedImageView types. It also sends clicks from iv_back and linear to the activity's
 * onClickViewed. Neither clickable view has a field on the activity, so the two View fields here
 * are the only references unbind can use to detach their listeners. unbind nulls every bound field
 * and may run once.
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

public class VillagePlunderActivityBackup_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which makes any second unbind throw.
   */
  private VillagePlunderActivityBackup target;

  /**
   * iv_back view, kept only so unbind can remove its listener.
   */
  private View view2131297212;

  /**
   * linear view, kept for the same reason as the field above.
   */
  private View view2131297689;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set.
   */
  public VillagePlunderActivityBackup_ViewBinding(VillagePlunderActivityBackup target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing or has
   * another type. A layout without any one of these twenty-one views cannot bind.
   */
  public VillagePlunderActivityBackup_ViewBinding(final VillagePlunderActivityBackup target, View source) {
    this.target = target;

    // Only the two click-only lookups at the end use this local. Each result is stored in its View
    // field before the next one replaces it.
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
    // The description mentions only the method, since iv_back is not stored on the activity in
    // this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view2131297212 = view;
    // Drops a repeat click that arrives before the main thread's next pass re-enables clicks.
    // Calls through the captured constructor parameter, so it keeps working after target is
    // cleared until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Both clickable views go to onClickViewed, which receives the tapped view and must tell the
    // two apart itself.
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClickViewed'");
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches both listeners.
   */
  @Override
  public void unbind() {
    VillagePlunderActivityBackup target = this.target;
    // Throws on any call after the first, because target is already null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no bound views. Code in it that still reads them gets
    // NullPointerException.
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

    // Needed because each listener holds the activity itself. Without this, a tap after unbind
    // would still reach onClickViewed.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
