/*
 * Binds the product detail screen's views to GoodDetailActivity's fields by looking up each id
 * under a root view, and sends clicks on two of those views to the activity's shared onViewClicked
 * handler. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor then does every lookup in order and throws if a required view is missing or has the
 * wrong type. unbind may run only once: it drops the target, nulls each bound field and removes
 * both click listeners, and a second call throws.
 */
package com.telrevio.zdj.ui.trace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.DrawLineTextView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view, since the target's field
   * is nulled before that.
   */
  private View viewTvRightText;

  private View viewTvShoping;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarkPrice = Utils.findRequiredViewAsType(source, R.id.tv_mark_price, "field 'tvMarkPrice'", DrawLineTextView.class);
    target.tvGoodSaleout = Utils.findRequiredViewAsType(source, R.id.tv_good_saleout, "field 'tvGoodSaleout'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // The view is first fetched as a plain View because it is needed twice, once cast into the
    // typed field and once to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely. Both
    // clickable views call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodStock = Utils.findRequiredViewAsType(source, R.id.tv_good_stock, "field 'tvGoodStock'", TextView.class);
    // Bound the same way as tvRightText: a typed field, a kept reference for unbind, and a
    // listener that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_shoping, "field 'tvShoping' and method 'onViewClicked'");
    target.tvShoping = Utils.castView(view, R.id.tv_shoping, "field 'tvShoping'", TextView.class);
    viewTvShoping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.commonTitle1 = Utils.findRequiredViewAsType(source, R.id.commonTitle1, "field 'commonTitle1'", TextView.class);
    target.subTitle1 = Utils.findRequiredViewAsType(source, R.id.subTitle1, "field 'subTitle1'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.ivYushi = Utils.findRequiredViewAsType(source, R.id.iv_yushi, "field 'ivYushi'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.llBootomBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'llBootomBuy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is nulled, so a repeat call always reaches the check
    // above.
    this.target = null;

    target.banner = null;
    target.tvReward = null;
    target.tvPrice = null;
    target.tvMarkPrice = null;
    target.tvGoodSaleout = null;
    target.tvContent = null;
    target.recycler = null;
    target.subTitle = null;
    target.tvRightText = null;
    target.tvGoodStock = null;
    target.tvShoping = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;
    target.commonTitle1 = null;
    target.subTitle1 = null;
    target.toolbar1 = null;
    target.ivYushi = null;
    target.commonTitle = null;
    target.llBootomBuy = null;

    // Listeners are removed through the kept views because the target's fields were nulled just
    // above.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvShoping.setOnClickListener(null);
    viewTvShoping = null;
  }
}
