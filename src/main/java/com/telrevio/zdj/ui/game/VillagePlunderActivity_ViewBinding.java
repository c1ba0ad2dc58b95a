/*
 * Looks up twenty-one views of the VillagePlunderActivity layout under a root view and assigns
 * them to that activity's fields, including XGridView, CustomView and RoundedImageView types. It
 * also wires iv_back and linear so their clicks call onClickViewed. Those two views are bound only
 * for clicks, so this class keeps them in its own View fields for unbind to detach. unbind clears
 * every assigned field and can run only once.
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

public class VillagePlunderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which then rejects further calls.
   */
  private VillagePlunderActivity target;

  /**
   * Holds iv_back so its listener can be removed later.
   */
  private View view2131297212;

  /**
   * Holds linear for the same purpose.
   */
  private View view2131297689;

  /**
   * The root is the window's decor view, so lookups cover the whole window. Binding before
   * setContentView makes the first required lookup throw.
   */
  public VillagePlunderActivity_ViewBinding(VillagePlunderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException, citing the field, when a view is missing
   * or of the wrong class. All twenty-one field views must therefore exist in the layout.
   */
  public VillagePlunderActivity_ViewBinding(final VillagePlunderActivity target, View source) {
    this.target = target;

    // Holds each click-only view just long enough to save it and attach its listener.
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
    // This view is not assigned to any activity field. view2131297212 is the only reference to it
    // kept after construction.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view2131297212 = view;
    // The debouncing listener ignores a tap that comes before clicks are re-enabled on the main
    // thread's next pass. It calls the activity captured from the constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Shares onClickViewed with iv_back. The handler decides by the view passed in.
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
   * Clears the activity's fields first, then removes both listeners.
   */
  @Override
  public void unbind() {
    VillagePlunderActivity target = this.target;
    // Guards against a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Frees the views from the activity. Any later access to them there throws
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

    // Listeners reference the activity directly, so they are removed here to keep taps after
    // unbinding from calling onClickViewed.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
