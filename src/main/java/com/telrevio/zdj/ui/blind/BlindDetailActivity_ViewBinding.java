/*
 * Connects BlindDetailActivity to its views. The constructor finds seventeen views by id and
 * stores them in the activity's fields, and it puts a debouncing click listener that forwards to
 * onViewClicked on five views. Three of the clickable views (tv_blind_show, rela_auto, tv_gopay)
 * are also fields, while iv_back and rl_add_address are found only for their listeners. The five
 * clickable views are kept here so unbind can detach their listeners after nulling the fields, and
 * a second unbind throws.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class BlindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private BlindDetailActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for the four view fields
   * below.
   */
  private View tvBlindShowView;

  private View relaAutoView;

  private View tvGopayView;

  private View ivBackView;

  private View rlAddAddressView;

  public BlindDetailActivity_ViewBinding(BlindDetailActivity target) {
    // Uses the window's decor view as the root for lookups, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly; every lookup below searches source and fails if a required id is
   * absent.
   */
  public BlindDetailActivity_ViewBinding(final BlindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivManghe = Utils.findRequiredViewAsType(source, R.id.iv_manghe_gif, "field 'ivManghe'", ImageView.class);
    target.tvBlindPrice = Utils.findRequiredViewAsType(source, R.id.tv_blind_price, "field 'tvBlindPrice'", TextView.class);
    target.tvBlindTip = Utils.findRequiredViewAsType(source, R.id.tv_blind_tip, "field 'tvBlindTip'", TextView.class);
    target.tvChaiNum = Utils.findRequiredViewAsType(source, R.id.tv_chai_num, "field 'tvChaiNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvBlindShow field and the click listener, and castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_blind_show, "field 'tvBlindShow' and method 'onViewClicked'");
    target.tvBlindShow = Utils.castView(view, R.id.tv_blind_show, "field 'tvBlindShow'", TextView.class);
    tvBlindShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserStreet = Utils.findRequiredViewAsType(source, R.id.tv_user_street, "field 'tvUserStreet'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.tvBlindName = Utils.findRequiredViewAsType(source, R.id.tv_blind_name, "field 'tvBlindName'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // The two radio buttons rb_ali and rb_yue are bound as fields only; no click listener is
    // attached to them here.
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rela_auto, "field 'relaAuto' and method 'onViewClicked'");
    target.relaAuto = Utils.castView(view, R.id.rela_auto, "field 'relaAuto'", RelativeLayout.class);
    relaAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gopay, "field 'tvGopay' and method 'onViewClicked'");
    target.tvGopay = Utils.castView(view, R.id.tv_gopay, "field 'tvGopay'", TextView.class);
    tvGopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAutoTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_time, "field 'tvAutoTime'", TextView.class);
    // iv_back and rl_add_address have no fields; these lookups exist only to route their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onViewClicked'");
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen view fields are nulled so the activity no longer points at views of the
    // layout.
    target.ivManghe = null;
    target.tvBlindPrice = null;
    target.tvBlindTip = null;
    target.tvChaiNum = null;
    target.recyclerView = null;
    target.tvBlindShow = null;
    target.tvUserName = null;
    target.tvUserStreet = null;
    target.tvPayPrice = null;
    target.tvNewAdd = null;
    target.tvBlindName = null;
    target.tvYue = null;
    target.rbAli = null;
    target.rbYue = null;
    target.relaAuto = null;
    target.tvGopay = null;
    target.tvAutoTime = null;

    // Each clickable view's listener is removed, so the view stops holding the listener and,
    // through it, the activity.
    tvBlindShowView.setOnClickListener(null);
    tvBlindShowView = null;
    relaAutoView.setOnClickListener(null);
    relaAutoView = null;
    tvGopayView.setOnClickListener(null);
    tvGopayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
  }
}
