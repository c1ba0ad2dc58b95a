/*
 * Connects CatDouUpGradeActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity's field and routes the three
 * clickable views to onViewClicked, and unbind reverses all of it. The one-argument constructor
 * uses the window's decor view as the search root, so it must run after the layout has been set.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class CatDouUpGradeActivity_ViewBinding implements Unbinder {
  private CatDouUpGradeActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the exchange and back
   * buttons have no field in the activity.
   */
  private View viewInviteFriend;

  private View viewExchange;

  private View viewBack;

  public CatDouUpGradeActivity_ViewBinding(CatDouUpGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatDouUpGradeActivity_ViewBinding(final CatDouUpGradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvAllDou = Utils.findRequiredViewAsType(source, R.id.tv_all_dou, "field 'tvAllDou'", TextView.class);
    target.tvAllQuan = Utils.findRequiredViewAsType(source, R.id.tv_all_quan, "field 'tvAllQuan'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tvHint3'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The invite view is fetched once and used both for the tvInvite field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInvite'", TextView.class);
    viewInviteFriend = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearReward = Utils.findRequiredViewAsType(source, R.id.linear_reward, "field 'linearReward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CatDouUpGradeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllDou = null;
    target.tvAllQuan = null;
    target.tvLv = null;
    target.tvHint = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.ivPic = null;
    target.tvInvite = null;
    target.linearReward = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their click callbacks.
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
