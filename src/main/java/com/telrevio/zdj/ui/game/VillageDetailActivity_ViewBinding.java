/*
 * Finds the views of the VillageDetailActivity layout under a root view, stores each one in a
 * field of that activity, and sends clicks from eleven of them to the activity's onViewClicked.
 * Every lookup is required, so the activity's content must already be set when this object is
 * built. The eleven View fields keep the clickable views so that unbind can remove their
 * listeners. unbind then nulls all the activity's bound fields and works only once per instance.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class VillageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private VillageDetailActivity target;

  /**
   * Keeps the iv_back view so unbind can detach its click listener. Each of the View fields below
   * does the same for one other clickable view.
   */
  private View view2131297212;

  private View view2131298693;

  private View view2131298409;

  private View view2131297885;

  private View view2131298041;

  private View view2131298528;

  private View view2131297148;

  private View view2131298042;

  private View view2131299508;

  private View view2131297848;

  private View view2131298426;

  /**
   * Uses the window's decor view as the root, so each id is searched for across the whole window.
   * Called before the activity has set its content view, the required lookups fail.
   */
  public VillageDetailActivity_ViewBinding(VillageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, with the given description in the message, when an id is missing.
   * castView throws when the view has a different type. So a layout edit that drops or retypes one
   * of these views fails here at bind time, not later inside the activity.
   */
  public VillageDetailActivity_ViewBinding(final VillageDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. Each value is copied into its
    // own View field before the next lookup overwrites this local.
    View view;
    // The quoted description is only used to build the exception message if this view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297212 = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables clicks on the main
    // thread's next pass, so a fast double tap reaches onViewClicked once. Every clickable view
    // here goes to the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so clearing the field in
        // unbind does not stop this call. Only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings need no stored View, because unbind only has to null the activity's
    // field.
    target.relaBg = Utils.findRequiredViewAsType(source, R.id.rela_bg, "field 'relaBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_out_village, "field 'tvOutVillage' and method 'onViewClicked'");
    target.tvOutVillage = Utils.castView(view, R.id.tv_out_village, "field 'tvOutVillage'", TextView.class);
    view2131298693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRybgset = Utils.findRequiredViewAsType(source, R.id.iv_rybgset, "field 'ivRybgset'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.MyProgressbar = Utils.findRequiredViewAsType(source, R.id.MyProgressbar, "field 'MyProgressbar'", ProgressBar.class);
    target.tvGradeNum = Utils.findRequiredViewAsType(source, R.id.tv_grade_num, "field 'tvGradeNum'", TextView.class);
    target.tvVillageName = Utils.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tvLose'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvVillageZhang = Utils.findRequiredViewAsType(source, R.id.tv_village_zhang, "field 'tvVillageZhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_public_notice, "field 'tvPublicNotice' and method 'onViewClicked'");
    target.tvPublicNotice = Utils.castView(view, R.id.tv_public_notice, "field 'tvPublicNotice'", TextView.class);
    view2131299508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeMes = Utils.findRequiredViewAsType(source, R.id.tv_notice_mes, "field 'tvNoticeMes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_member, "field 'tvAllMember' and method 'onViewClicked'");
    target.tvAllMember = Utils.castView(view, R.id.tv_all_member, "field 'tvAllMember'", TextView.class);
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here. No adapter or layout manager is attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvZhandouTime = Utils.findRequiredViewAsType(source, R.id.tv_zhandou_time, "field 'tvZhandouTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prepare, "field 'tvPrepare' and method 'onViewClicked'");
    target.tvPrepare = Utils.castView(view, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
    view2131298528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhandouSignupTime = Utils.findRequiredViewAsType(source, R.id.tv_zhandou_signup_time, "field 'tvZhandouSignupTime'", TextView.class);
    target.llYuelingReward = Utils.findRequiredViewAsType(source, R.id.ll_yueling_reward, "field 'llYuelingReward'", LinearLayout.class);
    target.tvGetReward = Utils.findRequiredViewAsType(source, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.llEverydayReward = Utils.findRequiredViewAsType(source, R.id.ll_everyday_reward, "field 'llEverydayReward'", LinearLayout.class);
    target.tvCurrentQi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tvCurrentQi'", TextView.class);
    // ivInto is both a field and a click source, so it is kept in view2131297148 as well as on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_into, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = Utils.castView(view, R.id.iv_into, "field 'ivInto'", ImageView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerZhanList = Utils.findRequiredViewAsType(source, R.id.recycler_zhan_list, "field 'recyclerZhanList'", RecyclerView.class);
    target.tvMesEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mes_empty, "field 'tvMesEmpty'", TextView.class);
    target.constrainCurrent = Utils.findRequiredViewAsType(source, R.id.constrain_current, "field 'constrainCurrent'", ConstraintLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvGetAward = Utils.findRequiredViewAsType(source, R.id.tv_get_award, "field 'tvGetAward'", TextView.class);
    target.tvChushiZhan = Utils.findRequiredViewAsType(source, R.id.tv_chushi_zhan, "field 'tvChushiZhan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_villager_combat, "field 'tvVillagerCombat' and method 'onViewClicked'");
    target.tvVillagerCombat = Utils.castView(view, R.id.tv_villager_combat, "field 'tvVillagerCombat'", TextView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivZhanResultLq is kept in view2131298041, the field declared just before view2131298528,
    // because field order does not follow binding order.
    view = Utils.findRequiredView(source, R.id.iv_zhan_result_lq, "field 'ivZhanResultLq' and method 'onViewClicked'");
    target.ivZhanResultLq = Utils.castView(view, R.id.iv_zhan_result_lq, "field 'ivZhanResultLq'", ImageView.class);
    view2131298041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNozhanHint = Utils.findRequiredViewAsType(source, R.id.tv_noZhan_hint, "field 'tvNozhanHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_result, "field 'tvLookResult' and method 'onViewClicked'");
    target.tvLookResult = Utils.castView(view, R.id.tv_look_result, "field 'tvLookResult'", TextView.class);
    view2131298426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhanlog = Utils.findRequiredViewAsType(source, R.id.iv_zhanlog, "field 'ivZhanlog'", ImageView.class);
    target.tvJlNotice = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJlNotice'", TextView.class);
    // linear_get_reward has no field on the activity. view2131297885 is the only reference kept to
    // it, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.linear_get_reward, "method 'onViewClicked'");
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rela_yl_detail is bound only for clicks, like linear_get_reward above, so view2131297848
    // alone lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.rela_yl_detail, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases in two steps, the activity's view fields and then the click listeners, so after this
   * the activity holds no views from this binding.
   */
  @Override
  public void unbind() {
    VillageDetailActivity target = this.target;
    // A second call fails, because the first call already set target to null. Callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above also catches a call made after this one
    // has started.
    this.target = null;

    // Once these are null, the views can be collected even if the activity object is still
    // referenced. Any later use of them inside the activity throws NullPointerException.
    target.ivBack = null;
    target.relaBg = null;
    target.tvOutVillage = null;
    target.ivRybgset = null;
    target.imageView3 = null;
    target.tvGrade = null;
    target.MyProgressbar = null;
    target.tvGradeNum = null;
    target.tvVillageName = null;
    target.tvIdNum = null;
    target.tvDefeat = null;
    target.tvPersonNum = null;
    target.tvLose = null;
    target.rivHead = null;
    target.tvVillageZhang = null;
    target.tvPublicNotice = null;
    target.tvNoticeMes = null;
    target.tvAllMember = null;
    target.recyclerView = null;
    target.tvZhandouTime = null;
    target.tvPrepare = null;
    target.tvZhandouSignupTime = null;
    target.llYuelingReward = null;
    target.tvGetReward = null;
    target.tvLookDetail = null;
    target.llEverydayReward = null;
    target.tvCurrentQi = null;
    target.ivInto = null;
    target.recyclerZhanList = null;
    target.tvMesEmpty = null;
    target.constrainCurrent = null;
    target.tvEmpty = null;
    target.tvGetAward = null;
    target.tvChushiZhan = null;
    target.tvVillagerCombat = null;
    target.ivZhanResultLq = null;
    target.tvNozhanHint = null;
    target.tvLookResult = null;
    target.ivZhanlog = null;
    target.tvJlNotice = null;

    // Each listener captured the activity directly, so it must be removed here, or a click after
    // unbinding would still call onViewClicked.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131298693.setOnClickListener(null);
    view2131298693 = null;
    view2131299508.setOnClickListener(null);
    view2131299508 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298041.setOnClickListener(null);
    view2131298041 = null;
    view2131298426.setOnClickListener(null);
    view2131298426 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
