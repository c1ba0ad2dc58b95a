/*
 * Connects the views of the order detail screen to fields on an OrderDetailActivity and routes
 * taps on the two action views and the copy-number view to its onViewClicked. The constructor
 * looks up each view by id under a root view, stores it in the activity's field, and attaches a
 * debouncing click listener where a click is needed. unbind then clears every view field and
 * detaches the three listeners. It must be called at most once, because a second call finds the
 * target already cleared and throws.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

/**
 * Holds the view bindings of one OrderDetailActivity from construction until unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null as the sign that the bindings were already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the copy-number view has no field on the
   * activity, so this class holds the only reference to it.
   */
  private View tvAction1View;
  private View tvAction2View;
  private View tvCopyNumView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message names the field when the id is
    // missing or the view has another type, so a layout change shows up at bind time rather than
    // as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvTimeOver = Utils.findRequiredViewAsType(source, R.id.tv_time_remaining, "field 'tvTimeOver'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_order_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_order_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_order_address, "field 'tvUserAddress'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_good_buy_num, "field 'tvGoodsBuyNum'", TextView.class);
    target.tvGoodsBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_buy_price, "field 'tvGoodsBuyPrice'", TextView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.tvKdName = Utils.findRequiredViewAsType(source, R.id.tv_kd_name, "field 'tvKdName'", TextView.class);
    target.tvKdNumber = Utils.findRequiredViewAsType(source, R.id.tv_kd_number, "field 'tvKdNumber'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTrade = Utils.findRequiredViewAsType(source, R.id.tv_order_trade, "field 'tvOrderTrade'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.linearKdInfo = Utils.findRequiredViewAsType(source, R.id.linear_kdinfo, "field 'linearKdInfo'", LinearLayout.class);
    target.linearFahuo = Utils.findRequiredViewAsType(source, R.id.linear_fahuo_time, "field 'linearFahuo'", LinearLayout.class);
    // Finding the view and casting it in separate steps lets the same instance fill the tvAction1
    // field and also receive the listener below.
    view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
    target.tvAction1 = Utils.castView(view, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    tvAction1View = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable post
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through unchanged so the activity can tell the three clickable
        // views apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relaAddress = Utils.findRequiredViewAsType(source, R.id.rela_address, "field 'relaAddress'", RelativeLayout.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_copy_num, "method 'onViewClicked'");
    tvCopyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener through references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so views are not reached through the activity after
    // unbinding.
    target.toolbar = null;
    target.commonTitle = null;
    target.tvBusiness = null;
    target.tvTimeOver = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsType = null;
    target.tvGoodsNum = null;
    target.tvGoodsBuyNum = null;
    target.tvGoodsBuyPrice = null;
    target.tvOrderFreight = null;
    target.tvKdName = null;
    target.tvKdNumber = null;
    target.tvOrderNum = null;
    target.tvOrderTrade = null;
    target.tvOrderTime = null;
    target.linearKdInfo = null;
    target.linearFahuo = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.relaAddress = null;

    // The listeners capture the activity, so removing them cuts the link from these views back to
    // it.
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvCopyNumView.setOnClickListener(null);
    tvCopyNumView = null;
  }
}
