/*
 * Connects BlindBoxFragment to its inflated layout. The constructor looks up each required view in
 * source, stores nine of them in the fragment's fields, and gives six clickable views a debouncing
 * listener that forwards to onViewClicked. References to those six views are kept in this object
 * so unbind can later detach their listeners. unbind is the other half of the pair: it nulls the
 * fragment's fields and clears the listeners, and it may run only once per binding.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class BlindBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private BlindBoxFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the five view
   * fields below.
   */
  private View llLingView;

  private View tvBlindWebView;

  private View llNoChaiView;

  private View llChaizhongView;

  private View llPtingView;

  private View tvBlindShowView;

  public BlindBoxFragment_ViewBinding(final BlindBoxFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWaitChai = Utils.findRequiredViewAsType(source, R.id.tv_wait_chai, "field 'tvWaitChai'", TextView.class);
    target.tvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tvZhong'", TextView.class);
    target.tvBuZhong = Utils.findRequiredViewAsType(source, R.id.tv_buzhong, "field 'tvBuZhong'", TextView.class);
    target.tvMangheTip = Utils.findRequiredViewAsType(source, R.id.tv_manghetip, "field 'tvMangheTip'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'llTop'", RelativeLayout.class);
    target.ivHb = Utils.findRequiredViewAsType(source, R.id.iv_hb, "field 'ivHb'", ImageView.class);
    // ll_ling is both a field and a click target, so it is found once and cast for the field, and
    // the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_ling, "field 'llling' and method 'onViewClicked'");
    target.llling = Utils.castView(view, R.id.ll_ling, "field 'llling'", LinearLayout.class);
    llLingView = view;
    // The debouncing listener suppresses a repeat click that arrives right after another, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_blind_web has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_blind_web, "method 'onViewClicked'");
    tvBlindWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_chai, "method 'onViewClicked'");
    llNoChaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chaizhong, "method 'onViewClicked'");
    llChaizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pting, "method 'onViewClicked'");
    llPtingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blind_show, "method 'onViewClicked'");
    tvBlindShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so this binder keeps no reference to the fragment once unbind returns.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvWaitChai = null;
    target.tvZhong = null;
    target.tvBuZhong = null;
    target.tvMangheTip = null;
    target.llTop = null;
    target.ivHb = null;
    target.llling = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    llLingView.setOnClickListener(null);
    llLingView = null;
    tvBlindWebView.setOnClickListener(null);
    tvBlindWebView = null;
    llNoChaiView.setOnClickListener(null);
    llNoChaiView = null;
    llChaizhongView.setOnClickListener(null);
    llChaizhongView = null;
    llPtingView.setOnClickListener(null);
    llPtingView = null;
    tvBlindShowView.setOnClickListener(null);
    tvBlindShowView = null;
  }
}
