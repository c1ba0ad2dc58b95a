/*
 * Binds the profile screen's views into MineFragment's fields and sends every tappable view's
 * clicks to the single target.onViewClicked(View). The tapped view is passed along so the fragment
 * can branch on its id. A view that is only tapped gets no field, while a view that is both shown
 * and tapped gets a field plus a listener. Each listener's view is remembered in a view field, so
 * unbind() can detach it after the fragment's fields are nulled; unbind() may run only once.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.JudgeNestedScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind(); null means the bindings are gone.
   */
  private MineFragment target;

  /**
   * Each view field keeps a view that carries a listener, including views with no fragment field,
   * because unbind() needs them to remove the listeners.
   */
  private View viewIvMessage;
  private View viewTvInviteFriend;
  private View viewLlInviteFriends;
  private View viewTvSetting;
  private View viewTvAddressList;
  private View viewTvIncomeCenter;
  private View viewTvOrderAll;
  private View viewTvWaitFa;
  private View viewTvWaitShou;
  private View viewTvAlready;
  private View viewTvBoard;
  private View viewTvOpenLv;
  private View viewTvFanNum;
  private View viewTvCopy;
  private View viewTvShiming;
  private View viewIvJiami;

  /**
   * The source must be the fragment's inflated root. Every lookup is required, so construction
   * throws at the first listed id that is missing from the layout.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Field names and layout ids often differ, as toolBarName does from toolbar_username, so
    // search by id when changing the layout.
    target.toolBarName = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolBarName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rUserPic = Utils.findRequiredViewAsType(source, R.id.round_user_pic, "field 'rUserPic'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once and castView
    // checks its type, so the same object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_shiming, "field 'tvShiming' and method 'onViewClicked'");
    target.tvShiming = Utils.castView(view, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    viewTvShiming = view;
    // The debounce drops a click that arrives before the listener re-enables itself on the main
    // thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and it is the only way the fragment's handler can tell the
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    // The MyProgressbar id fills the field lvProgress.
    target.lvProgress = Utils.findRequiredViewAsType(source, R.id.MyProgressbar, "field 'lvProgress'", ProgressBar.class);
    target.tvUserLv = Utils.findRequiredViewAsType(source, R.id.tv_user_lv, "field 'tvUserLv'", TextView.class);
    target.tvNowLv = Utils.findRequiredViewAsType(source, R.id.tv_now_lv, "field 'tvNowLv'", TextView.class);
    target.tvNextLv = Utils.findRequiredViewAsType(source, R.id.tv_next_lv, "field 'tvNextLv'", TextView.class);
    // The tv_open_lv id fills the field tvOpenVip, while its remembered view is viewTvOpenLv; keep
    // both names in mind when renaming.
    view = Utils.findRequiredView(source, R.id.tv_open_lv, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_lv, "field 'tvOpenVip'", TextView.class);
    viewTvOpenLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'tvHint'", TextView.class);
    target.tvUserInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'tvUserInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_num, "field 'tvFanNum' and method 'onViewClicked'");
    target.tvFanNum = Utils.castView(view, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    viewTvFanNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_kanban fills llShouyi as a LinearLayout; changing that view's type in the layout makes
    // this cast throw.
    target.llShouyi = Utils.findRequiredViewAsType(source, R.id.ll_kanban, "field 'llShouyi'", LinearLayout.class);
    // This view must be a RelativeLayout in the layout, despite its ll_ prefix.
    target.llOpenLv = Utils.findRequiredViewAsType(source, R.id.ll_open_lv, "field 'llOpenLv'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout must use this app's JudgeNestedScrollView for this id, or the cast throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // The only ImageView here that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_jiami, "field 'ivJiami' and method 'onViewClicked'");
    target.ivJiami = Utils.castView(view, R.id.iv_jiami, "field 'ivJiami'", ImageView.class);
    viewIvJiami = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only: the description names just the method, and no
    // fragment field is set, so the fragment sees them only as p0 in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and ll_invite_friends below are separate views that share the one handler, each
    // arriving with its own id.
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onViewClicked'");
    viewTvInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onViewClicked'");
    viewLlInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_list, "method 'onViewClicked'");
    viewTvAddressList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_center, "method 'onViewClicked'");
    viewTvIncomeCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order entries, all, wait_fa, wait_shou and already, are wired one after another in
    // the same way.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onViewClicked'");
    viewTvOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_fa, "method 'onViewClicked'");
    viewTvWaitFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_shou, "method 'onViewClicked'");
    viewTvWaitShou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already, "method 'onViewClicked'");
    viewTvAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_board, "method 'onViewClicked'");
    viewTvBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, and like the others in this run it has a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first and listeners detached after; the remembered views keep that second
   * step possible.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // this.target is nulled right below, so a repeated call stops here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 19 fragment view fields, so the fragment keeps no views once unbound.
    target.toolBarName = null;
    target.toolbar = null;
    target.rUserPic = null;
    target.tvUserName = null;
    target.tvShiming = null;
    target.lvProgress = null;
    target.tvUserLv = null;
    target.tvNowLv = null;
    target.tvNextLv = null;
    target.tvOpenVip = null;
    target.tvHint = null;
    target.tvUserInviteCode = null;
    target.tvFanNum = null;
    target.llShouyi = null;
    target.llOpenLv = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.ivHeader = null;
    target.ivJiami = null;

    // Each of the 16 remembered views then drops its listener, which referenced the fragment, and
    // is forgotten. The order differs from the constructor's, and that has no effect.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvInviteFriend.setOnClickListener(null);
    viewTvInviteFriend = null;
    viewLlInviteFriends.setOnClickListener(null);
    viewLlInviteFriends = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvAddressList.setOnClickListener(null);
    viewTvAddressList = null;
    viewTvIncomeCenter.setOnClickListener(null);
    viewTvIncomeCenter = null;
    viewTvOrderAll.setOnClickListener(null);
    viewTvOrderAll = null;
    viewTvWaitFa.setOnClickListener(null);
    viewTvWaitFa = null;
    viewTvWaitShou.setOnClickListener(null);
    viewTvWaitShou = null;
    viewTvAlready.setOnClickListener(null);
    viewTvAlready = null;
    viewTvBoard.setOnClickListener(null);
    viewTvBoard = null;
    // viewTvOpenLv, viewTvFanNum, viewTvShiming and viewIvJiami also back fragment fields nulled
    // above, which is why their views were kept separately.
    viewTvOpenLv.setOnClickListener(null);
    viewTvOpenLv = null;
    viewTvFanNum.setOnClickListener(null);
    viewTvFanNum = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvShiming.setOnClickListener(null);
    viewTvShiming = null;
    viewIvJiami.setOnClickListener(null);
    viewIvJiami = null;
  }
}
