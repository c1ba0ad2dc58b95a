/*
 * Binds the confirm-order layout's views into a ConfirmOrderActivity's fields and wires two of
 * them to the activity's single onViewClicked handler. Those two are the submit view
 * (tv_add_order) and the address row (rl_add_address). Because both taps reach the same method,
 * the activity has to tell them apart by the view's id. The constructor must complete before the
 * activity touches any bound field. Afterwards, unbind nulls every field and then removes both
 * click listeners; calling unbind a second time throws.
 */
package com.telrevio.zdj.ui.trace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept so that unbind can detach the submit view's listener after the activity's tvAddOrder
   * field has been cleared.
   */
  private View tvAddOrderView;

  /**
   * Kept for the same reason for the address row; each listener-bearing view gets its own field.
   */
  private View rlAddAddressView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Convenience path that uses the whole window's decor view as the lookup root; the activity's
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Here tv_add_address is bound as a field only and receives no click listener, so taps on it
    // reach onViewClicked only if they land on the enclosing rl_add_address row.
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvOrderContactName = Utils.findRequiredViewAsType(source, R.id.tv_order_contact_name, "field 'tvOrderContactName'", TextView.class);
    target.tvOrderContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_contact_phone, "field 'tvOrderContactPhone'", TextView.class);
    target.tvOrderContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_contact_address, "field 'tvOrderContactAddress'", TextView.class);
    target.llOrderContact = Utils.findRequiredViewAsType(source, R.id.ll_order_contact, "field 'llOrderContact'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMoneyMuch = Utils.findRequiredViewAsType(source, R.id.tv_money_much, "field 'tvMoneyMuch'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    // rb_ali and rb_weixin_pay are bound as separate fields in addition to the radioGroup bound
    // further down, so the activity can read either the group or a single button.
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin_pay, "field 'rbWeixin'", RadioButton.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    // The single local view variable is reused for both clickable lookups; each view is saved into
    // its own field before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_order, "field 'tvAddOrder' and method 'onViewClicked'");
    target.tvAddOrder = Utils.castView(view, R.id.tv_add_order, "field 'tvAddOrder'", TextView.class);
    tvAddOrderView = view;
    // The debouncing listener ignores a tap that arrives right after another accepted one, so a
    // fast double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row uses the same listener pattern and the same target method as the submit
    // view.
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
    target.rlAddAddress = Utils.castView(view, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
    target.tvAllYhq = Utils.findRequiredViewAsType(source, R.id.tv_all_yhq, "field 'tvAllYhq'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvMyYHQ = Utils.findRequiredViewAsType(source, R.id.tv_my_yhq, "field 'tvMyYHQ'", TextView.class);
    target.tvYhqTip = Utils.findRequiredViewAsType(source, R.id.tv_yhq_tip, "field 'tvYhqTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Reading target into a local first lets the fields be cleared even though this.target is
    // nulled immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.tvOrderContactName = null;
    target.tvOrderContactPhone = null;
    target.tvOrderContactAddress = null;
    target.llOrderContact = null;
    target.recyclerView = null;
    target.tvMoneyMuch = null;
    target.tvFreight = null;
    target.rbAli = null;
    target.rbWeixin = null;
    target.mScrollView = null;
    target.tvPriceAll = null;
    target.tvAddOrder = null;
    target.rlAddAddress = null;
    target.commonTitle = null;
    target.toolbar = null;
    target.radioGroup = null;
    target.llYunfei = null;
    target.tvAllYhq = null;
    target.tvUsed = null;
    target.tvMyYHQ = null;
    target.tvYhqTip = null;

    // Listeners are removed after the fields are cleared, which breaks the link from each view to
    // the activity through the anonymous listener.
    tvAddOrderView.setOnClickListener(null);
    tvAddOrderView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
  }
}
