/*
 * Links MeFragment's annotated fields to views in its layout and sends clicks on eight views to
 * MeFragment.onViewClicked. The constructor looks up each view by id under source. Views with a
 * click handler are also kept in this class's fields, so unbind can remove their listeners. unbind
 * clears the fragment's view fields and these listeners and can run only once.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private MeFragment target;

  /**
   * These eight fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View allOrderClickView;
  private View withDrawClickView;
  private View realNameClickView;
  private View settingClickView;
  private View addressManagerClickView;
  private View intentBindClickView;
  private View myInviteCodeClickView;
  private View socialMesClickView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tvAboutSoft = Utils.findRequiredViewAsType(source, R.id.tv_about_soft, "field 'tvAboutSoft'", TextView.class);
    target.llDayAnswer = Utils.findRequiredViewAsType(source, R.id.ll_day_answer, "field 'llDayAnswer'", LinearLayout.class);
    target.llUnregister = Utils.findRequiredViewAsType(source, R.id.ll_unregister, "field 'llUnregister'", LinearLayout.class);
    // tv_allOrder is both a field and a click target, so it is found once, cast to TextView for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_allOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_allOrder, "field 'tvAllOrder'", TextView.class);
    allOrderClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished the
    // previous one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundedImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_with_draw, "field 'llWithDraw' and method 'onViewClicked'");
    target.llWithDraw = Utils.castView(view, R.id.ll_with_draw, "field 'llWithDraw'", LinearLayout.class);
    withDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    realNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider lines are bound as plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // tv_setting and the rows below are click targets only; MeFragment has no field for them, so
    // no cast is done.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_manager, "method 'onViewClicked'");
    addressManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intent_bind, "method 'onViewClicked'");
    intentBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invitecode, "method 'onViewClicked'");
    myInviteCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social_mes, "method 'onViewClicked'");
    socialMesClickView = view;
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
    // The target is copied to a local and the field nulled first, so a second unbind hits the
    // check and throws.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutSoft = null;
    target.llDayAnswer = null;
    target.llUnregister = null;
    target.tvAllOrder = null;
    target.tvUserName = null;
    target.tvIdNum = null;
    target.rivPhoto = null;
    target.tvInviteCode = null;
    target.llWithDraw = null;
    target.llRealName = null;
    target.line1 = null;
    target.line2 = null;

    // The listeners are removed so the views no longer hold listeners that call back into the
    // fragment after unbinding.
    allOrderClickView.setOnClickListener(null);
    allOrderClickView = null;
    withDrawClickView.setOnClickListener(null);
    withDrawClickView = null;
    realNameClickView.setOnClickListener(null);
    realNameClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    addressManagerClickView.setOnClickListener(null);
    addressManagerClickView = null;
    intentBindClickView.setOnClickListener(null);
    intentBindClickView = null;
    myInviteCodeClickView.setOnClickListener(null);
    myInviteCodeClickView = null;
    socialMesClickView.setOnClickListener(null);
    socialMesClickView = null;
  }
}
