/*
 * Connects EnergyActivity's fields to the views of its layout and sends every clickable view to
 * the one onViewClick handler, which must tell them apart by the View passed in. The constructor
 * finds each required view, casts it to the field's type and registers listeners, and unbind
 * undoes all of that. Clickable views are also kept privately here, so their listeners can be
 * removed even for the three that have no activity field. Binding happens once and unbind once; a
 * failed lookup stops binding with an exception.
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

public class EnergyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and null here means the bindings are already gone.
   */
  private EnergyActivity target;

  /**
   * References kept only so unbind can detach listeners; for linear_attack, iv_back and
   * linear_invite they are the only references this class holds.
   */
  private View viewLinearFenh;
  private View viewIvAdd1;
  private View viewIvAdd2;
  private View viewIvAdd3;
  private View viewImg1;
  private View viewImg2;
  private View viewImg3;
  private View viewLinearAttack;
  private View viewIvBack;
  private View viewIvHuntingHb;
  private View viewRelaFenhong;
  private View viewLinearInvite;

  /**
   * Roots the lookups at the window's decor view, so the layout must be set on the activity before
   * this constructor runs; without it the first required lookup throws.
   */
  public EnergyActivity_ViewBinding(EnergyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stands alone and writes only its own field, so the order of the steps below does
   * not change the result.
   */
  public EnergyActivity_ViewBinding(final EnergyActivity target, View source) {
    this.target = target;

    View view;
    // The layout id bg_img fills the field relaBg as a RelativeLayout; a view of another class
    // under that id makes the cast throw.
    target.relaBg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'relaBg'", RelativeLayout.class);
    // rela_fenhong goes into the field linearFenhong as a RelativeLayout and is also clickable, so
    // it is both stored and listened to.
    view = Utils.findRequiredView(source, R.id.rela_fenhong, "field 'linearFenhong' and method 'onViewClick'");
    target.linearFenhong = Utils.castView(view, R.id.rela_fenhong, "field 'linearFenhong'", RelativeLayout.class);
    viewRelaFenhong = view;
    // Every listener only forwards the clicked View to onViewClick; the debouncing base drops a
    // second click on any debounced view until its posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // img1 to img3 are shown and clickable; each gets its own listener instance, and all of them
    // call the same handler.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Nine display-only images, upLine1 to upLine9, bound with no listener.
    target.ivUpLine1 = Utils.findRequiredViewAsType(source, R.id.upLine1, "field 'ivUpLine1'", ImageView.class);
    target.ivUpLine2 = Utils.findRequiredViewAsType(source, R.id.upLine2, "field 'ivUpLine2'", ImageView.class);
    target.ivUpLine3 = Utils.findRequiredViewAsType(source, R.id.upLine3, "field 'ivUpLine3'", ImageView.class);
    target.ivUpLine4 = Utils.findRequiredViewAsType(source, R.id.upLine4, "field 'ivUpLine4'", ImageView.class);
    target.ivUpLine5 = Utils.findRequiredViewAsType(source, R.id.upLine5, "field 'ivUpLine5'", ImageView.class);
    target.ivUpLine6 = Utils.findRequiredViewAsType(source, R.id.upLine6, "field 'ivUpLine6'", ImageView.class);
    target.ivUpLine7 = Utils.findRequiredViewAsType(source, R.id.upLine7, "field 'ivUpLine7'", ImageView.class);
    target.ivUpLine8 = Utils.findRequiredViewAsType(source, R.id.upLine8, "field 'ivUpLine8'", ImageView.class);
    target.ivUpLine9 = Utils.findRequiredViewAsType(source, R.id.upLine9, "field 'ivUpLine9'", ImageView.class);
    target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    // The three add views must be RoundedImageView; castView checks that class, so a plain
    // ImageView under these ids fails binding.
    view = Utils.findRequiredView(source, R.id.iv_add1, "field 'ivAdd1' and method 'onViewClick'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add1, "field 'ivAdd1'", RoundedImageView.class);
    viewIvAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClick'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", RoundedImageView.class);
    viewIvAdd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add3, "field 'ivAdd3' and method 'onViewClick'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add3, "field 'ivAdd3'", RoundedImageView.class);
    viewIvAdd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here to linear_fenh every view is display only: fushan images, role containers, head
    // images, names and values, each found and cast in one call.
    target.ivFushan = Utils.findRequiredViewAsType(source, R.id.iv_fushan, "field 'ivFushan'", ImageView.class);
    target.ivFushan2 = Utils.findRequiredViewAsType(source, R.id.iv_fushan2, "field 'ivFushan2'", ImageView.class);
    target.ivFushan3 = Utils.findRequiredViewAsType(source, R.id.iv_fushan3, "field 'ivFushan3'", ImageView.class);
    target.linearRole1 = Utils.findRequiredViewAsType(source, R.id.linear_role1, "field 'linearRole1'", LinearLayout.class);
    // Only role 1 has a progress bar and a progress text bound here.
    target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field 'pbRole1'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.linearRole2 = Utils.findRequiredViewAsType(source, R.id.linear_role2, "field 'linearRole2'", LinearLayout.class);
    target.linearRole3 = Utils.findRequiredViewAsType(source, R.id.linear_role3, "field 'linearRole3'", LinearLayout.class);
    target.ivFushan4 = Utils.findRequiredViewAsType(source, R.id.iv_fushan4, "field 'ivFushan4'", ImageView.class);
    target.ivFushan5 = Utils.findRequiredViewAsType(source, R.id.iv_fushan5, "field 'ivFushan5'", ImageView.class);
    target.ivFushan6 = Utils.findRequiredViewAsType(source, R.id.iv_fushan6, "field 'ivFushan6'", ImageView.class);
    // Head images come in a/b pairs for three slots, all RoundedImageView.
    target.ivHead1a = Utils.findRequiredViewAsType(source, R.id.iv_head1_a, "field 'ivHead1a'", RoundedImageView.class);
    target.ivHead1b = Utils.findRequiredViewAsType(source, R.id.iv_head1_b, "field 'ivHead1b'", RoundedImageView.class);
    target.ivHead2a = Utils.findRequiredViewAsType(source, R.id.iv_head2_a, "field 'ivHead2a'", RoundedImageView.class);
    target.ivHead2b = Utils.findRequiredViewAsType(source, R.id.iv_head2_b, "field 'ivHead2b'", RoundedImageView.class);
    target.ivHead3a = Utils.findRequiredViewAsType(source, R.id.iv_head3_a, "field 'ivHead3a'", RoundedImageView.class);
    target.ivHead3b = Utils.findRequiredViewAsType(source, R.id.iv_head3_b, "field 'ivHead3b'", RoundedImageView.class);
    // ivFushan7 to 9 complete a set of nine with ivFushan to ivFushan6, whose first member has no
    // number.
    target.ivFushan7 = Utils.findRequiredViewAsType(source, R.id.iv_fushan7, "field 'ivFushan7'", ImageView.class);
    target.ivFushan8 = Utils.findRequiredViewAsType(source, R.id.iv_fushan8, "field 'ivFushan8'", ImageView.class);
    target.ivFushan9 = Utils.findRequiredViewAsType(source, R.id.iv_fushan9, "field 'ivFushan9'", ImageView.class);
    target.linearRole4 = Utils.findRequiredViewAsType(source, R.id.linear_role4, "field 'linearRole4'", LinearLayout.class);
    target.linearRole5 = Utils.findRequiredViewAsType(source, R.id.linear_role5, "field 'linearRole5'", LinearLayout.class);
    target.linearRole6 = Utils.findRequiredViewAsType(source, R.id.linear_role6, "field 'linearRole6'", LinearLayout.class);
    target.tvAuthOne = Utils.findRequiredViewAsType(source, R.id.tv_auth_one, "field 'tvAuthOne'", TextView.class);
    target.tvAuthTwo = Utils.findRequiredViewAsType(source, R.id.tv_auth_two, "field 'tvAuthTwo'", TextView.class);
    // tvName1 to tvName9 and tvZ1 to tvZ9 are two sets of nine text views, numbered 1 to 9 like
    // the upLine images and the role containers.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tvName8 = Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'tvName8'", TextView.class);
    target.tvName9 = Utils.findRequiredViewAsType(source, R.id.tv_name9, "field 'tvName9'", TextView.class);
    target.tvZ1 = Utils.findRequiredViewAsType(source, R.id.tv_z1, "field 'tvZ1'", TextView.class);
    target.tvZ2 = Utils.findRequiredViewAsType(source, R.id.tv_z2, "field 'tvZ2'", TextView.class);
    target.tvZ3 = Utils.findRequiredViewAsType(source, R.id.tv_z3, "field 'tvZ3'", TextView.class);
    target.tvZ4 = Utils.findRequiredViewAsType(source, R.id.tv_z4, "field 'tvZ4'", TextView.class);
    target.tvZ5 = Utils.findRequiredViewAsType(source, R.id.tv_z5, "field 'tvZ5'", TextView.class);
    target.tvZ6 = Utils.findRequiredViewAsType(source, R.id.tv_z6, "field 'tvZ6'", TextView.class);
    target.tvZ7 = Utils.findRequiredViewAsType(source, R.id.tv_z7, "field 'tvZ7'", TextView.class);
    target.tvZ8 = Utils.findRequiredViewAsType(source, R.id.tv_z8, "field 'tvZ8'", TextView.class);
    target.tvZ9 = Utils.findRequiredViewAsType(source, R.id.tv_z9, "field 'tvZ9'", TextView.class);
    // linearRole7 to 9 close the set of nine role containers that begins at linearRole1.
    target.linearRole7 = Utils.findRequiredViewAsType(source, R.id.linear_role7, "field 'linearRole7'", LinearLayout.class);
    target.linearRole8 = Utils.findRequiredViewAsType(source, R.id.linear_role8, "field 'linearRole8'", LinearLayout.class);
    target.linearRole9 = Utils.findRequiredViewAsType(source, R.id.linear_role9, "field 'linearRole9'", LinearLayout.class);
    // linear_fenh goes into the field fenH and is clickable apart from rela_fenhong above, so
    // onViewClick receives two distinct views here.
    view = Utils.findRequiredView(source, R.id.linear_fenh, "field 'fenH' and method 'onViewClick'");
    target.fenH = Utils.castView(view, R.id.linear_fenh, "field 'fenH'", LinearLayout.class);
    viewLinearFenh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvFh through tvGrade are display only, except ivHuntingHb below.
    target.tvFh = Utils.findRequiredViewAsType(source, R.id.tv_fh, "field 'tvFh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAttack = Utils.findRequiredViewAsType(source, R.id.iv_attack, "field 'ivAttack'", ImageView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.pbEnergy = Utils.findRequiredViewAsType(source, R.id.pb_energy, "field 'pbEnergy'", ProgressBar.class);
    target.linearHb = Utils.findRequiredViewAsType(source, R.id.linear_hb, "field 'linearHb'", LinearLayout.class);
    target.tvHuntingLv = Utils.findRequiredViewAsType(source, R.id.tv_hunting_lv, "field 'tvHuntingLv'", TextView.class);
    // The layout id pb_hunting fills the field progressBar, which is separate from pbEnergy and
    // pbRole1.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_hunting, "field 'progressBar'", ProgressBar.class);
    target.tvHuntingJl = Utils.findRequiredViewAsType(source, R.id.tv_hunting_jl, "field 'tvHuntingJl'", TextView.class);
    target.tvHuntingWaitJl = Utils.findRequiredViewAsType(source, R.id.tv_hunting_wait_jl, "field 'tvHuntingWaitJl'", TextView.class);
    // ivHuntingHb is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_hunting_hb, "field 'ivHuntingHb' and method 'onViewClick'");
    target.ivHuntingHb = Utils.castView(view, R.id.iv_hunting_hb, "field 'ivHuntingHb'", ImageView.class);
    viewIvHuntingHb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // linear_attack, iv_back and linear_invite are click-only and have no activity field, so
    // onViewClick must recognise them from the View it receives.
    view = Utils.findRequiredView(source, R.id.linear_attack, "method 'onViewClick'");
    viewLinearAttack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite, "method 'onViewClick'");
    viewLinearInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls every field the constructor assigned on the activity, then detaches each stored listener
   * view, so neither side keeps the other reachable once the layout is gone.
   */
  @Override
  public void unbind() {
    EnergyActivity target = this.target;
    // target doubles as the bound flag; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the flag is already set even if a later step throws.
    this.target = null;

    // Fields are cleared in binding order; any field added to the constructor must also be added
    // here, or it keeps its view after unbind.
    target.relaBg = null;
    target.linearFenhong = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.ivUpLine1 = null;
    target.ivUpLine2 = null;
    target.ivUpLine3 = null;
    target.ivUpLine4 = null;
    target.ivUpLine5 = null;
    target.ivUpLine6 = null;
    target.ivUpLine7 = null;
    target.ivUpLine8 = null;
    target.ivUpLine9 = null;
    target.ivShou = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.ivFushan = null;
    target.ivFushan2 = null;
    target.ivFushan3 = null;
    target.linearRole1 = null;
    target.pbRole1 = null;
    target.tvProgress = null;
    target.linearRole2 = null;
    target.linearRole3 = null;
    target.ivFushan4 = null;
    target.ivFushan5 = null;
    target.ivFushan6 = null;
    target.ivHead1a = null;
    target.ivHead1b = null;
    target.ivHead2a = null;
    target.ivHead2b = null;
    target.ivHead3a = null;
    target.ivHead3b = null;
    target.ivFushan7 = null;
    target.ivFushan8 = null;
    target.ivFushan9 = null;
    target.linearRole4 = null;
    target.linearRole5 = null;
    target.linearRole6 = null;
    target.tvAuthOne = null;
    target.tvAuthTwo = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName6 = null;
    target.tvName7 = null;
    target.tvName8 = null;
    target.tvName9 = null;
    target.tvZ1 = null;
    target.tvZ2 = null;
    target.tvZ3 = null;
    target.tvZ4 = null;
    target.tvZ5 = null;
    target.tvZ6 = null;
    target.tvZ7 = null;
    target.tvZ8 = null;
    target.tvZ9 = null;
    target.linearRole7 = null;
    target.linearRole8 = null;
    target.linearRole9 = null;
    target.fenH = null;
    target.tvFh = null;
    target.tvTime = null;
    target.ivAttack = null;
    target.tvEnergy = null;
    target.pbEnergy = null;
    target.linearHb = null;
    target.tvHuntingLv = null;
    target.progressBar = null;
    target.tvHuntingJl = null;
    target.tvHuntingWaitJl = null;
    target.ivHuntingHb = null;
    target.tvGrade = null;

    // Each listener view is detached before it is dropped; all of them are non-null only after a
    // full constructor run.
    viewLinearFenh.setOnClickListener(null);
    viewLinearFenh = null;
    viewIvAdd1.setOnClickListener(null);
    viewIvAdd1 = null;
    viewIvAdd2.setOnClickListener(null);
    viewIvAdd2 = null;
    viewIvAdd3.setOnClickListener(null);
    viewIvAdd3 = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewLinearAttack.setOnClickListener(null);
    viewLinearAttack = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHuntingHb.setOnClickListener(null);
    viewIvHuntingHb = null;
    viewRelaFenhong.setOnClickListener(null);
    viewRelaFenhong = null;
    viewLinearInvite.setOnClickListener(null);
    viewLinearInvite = null;
  }
}
