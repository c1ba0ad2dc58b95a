/*
 * Links each annotated field of ExChangeCenterActivity to its view under a root view and sends
 * clicks from seven views to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each clickable view is also kept in a field of this class so
 * that unbind can detach its listener. unbind clears all the activity's view fields and these
 * references, and may run only once.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class ExChangeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is cleared in unbind, and that null value is what makes a
   * second unbind throw.
   */
  private ExChangeCenterActivity target;

  /**
   * Each field below stores a clickable view only so that unbind can remove its listener later.
   */
  private View tvContactManView;

  private View tvInviteFriendView;

  private View tvAddView;

  private View tvGongxianView;

  private View tvDrawRecordView;

  private View rlInvitePersonView;

  private View tvWithDrawView;

  @UiThread
  public ExChangeCenterActivity_ViewBinding(ExChangeCenterActivity target) {
    // Binds against the whole window content, so every view id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeCenterActivity_ViewBinding(final ExChangeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.linearFriends = Utils.findRequiredViewAsType(source, R.id.linear_friends, "field 'linearFriends'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field 'pbRole1'", ProgressBar.class);
    target.linearTome = Utils.findRequiredViewAsType(source, R.id.linear_tome, "field 'linearTome'", LinearLayout.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
    target.tvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'tvPrice5'", TextView.class);
    target.llMakeMoney = Utils.findRequiredViewAsType(source, R.id.ll_make_money, "field 'llMakeMoney'", LinearLayout.class);
    // Found once and then cast, because the same view fills the activity field and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_contact_man, "field 'tvContactMan' and method 'onViewClicked'");
    target.tvContactMan = Utils.castView(view, R.id.tv_contact_man, "field 'tvContactMan'", TextView.class);
    tvContactManView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundedImageView.class);
    target.tvInvitenumIncome = Utils.findRequiredViewAsType(source, R.id.tv_invitenum_income, "field 'tvInvitenumIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContactPerson = Utils.findRequiredViewAsType(source, R.id.ll_contact_person, "field 'llContactPerson'", LinearLayout.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.tvBaidiantip = Utils.findRequiredViewAsType(source, R.id.tv_baidiantip, "field 'tvBaidiantip'", TextView.class);
    target.tvBaidianAll = Utils.findRequiredViewAsType(source, R.id.tv_baidianall, "field 'tvBaidianAll'", TextView.class);
    // tv_gongxian, tv_draw_record, rl_invite_person and tv_with_draw have no activity field; they
    // are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_gongxian, "method 'onViewClicked'");
    tvGongxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_record, "method 'onViewClicked'");
    tvDrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_person, "method 'onViewClicked'");
    rlInvitePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "method 'onViewClicked'");
    tvWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeCenterActivity target = this.target;
    // A repeated call fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.tvTop = null;
    target.tvFriends = null;
    target.linearFriends = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
    target.pbRole1 = null;
    target.linearTome = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.tvPrice5 = null;
    target.llMakeMoney = null;
    target.tvContactMan = null;
    target.rivPhoto = null;
    target.tvInvitenumIncome = null;
    target.tvInviteFriend = null;
    target.llContactPerson = null;
    target.tvBind = null;
    target.commonTitle = null;
    target.tvAdd = null;
    target.llBind = null;
    target.tvBaidiantip = null;
    target.tvBaidianAll = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    tvContactManView.setOnClickListener(null);
    tvContactManView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvGongxianView.setOnClickListener(null);
    tvGongxianView = null;
    tvDrawRecordView.setOnClickListener(null);
    tvDrawRecordView = null;
    rlInvitePersonView.setOnClickListener(null);
    rlInvitePersonView = null;
    tvWithDrawView.setOnClickListener(null);
    tvWithDrawView = null;
  }
}
