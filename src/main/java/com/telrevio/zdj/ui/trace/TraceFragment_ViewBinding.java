/*
 * Binds the views of a TraceFragment's layout to the fragment's fields and connects two click
 * handlers, then undoes both in unbind. The constructor finds each required view by id inside the
 * source view, casts it to the field's type and stores it on the target. The iv_message and
 * ll_edit_bg views both send clicks through a debouncing listener to target.onViewClicked. The
 * constructor must run before unbind, and unbind may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.telrevio.zdj.ui.trace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.NoScrollRecyclerView;

public class TraceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TraceFragment target;

  /**
   * Kept so unbind can remove the click listener from the iv_message view.
   */
  private View messageClickView;

  /**
   * Kept so unbind can remove the click listener from the ll_edit_bg view.
   */
  private View editBgClickView;

  public TraceFragment_ViewBinding(final TraceFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvCommicMe = Utils.findRequiredViewAsType(source, R.id.rlv_commic_me, "field 'rlvCommicMe'", NoScrollRecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlvAd = Utils.findRequiredViewAsType(source, R.id.rlv_ad, "field 'rlvAd'", NoScrollRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlvNewGoods = Utils.findRequiredViewAsType(source, R.id.rlv_new_goods, "field 'rlvNewGoods'", NoScrollRecyclerView.class);
    target.llTopAction = Utils.findRequiredViewAsType(source, R.id.ll_top_action, "field 'llTopAction'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Looked up without a type first because this one view is both stored in a field and given a
    // listener; the description names both uses for the failure message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ll_edit_bg has no field on the fragment, so this reference is the only one kept for it.
    view = Utils.findRequiredView(source, R.id.ll_edit_bg, "method 'onViewClicked'");
    editBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TraceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the null check above.
    this.target = null;

    target.banner = null;
    target.rlvCommicMe = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
    target.rlvAd = null;
    target.scrollView = null;
    target.rlvNewGoods = null;
    target.llTopAction = null;
    target.ivLogo = null;
    target.ivMessage = null;
    target.viewPager = null;

    // Removing the listeners drops their hold on the fragment, which they reach through target.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    editBgClickView.setOnClickListener(null);
    editBgClickView = null;
  }
}
