/*
 * Binds WithDrawActivity's view fields from a root view and routes clicks on the withdraw button
 * and the record link to onViewClicked; unbind clears all of it. The one-argument constructor uses
 * the activity window's decor view as that root. Each lookup requires the view to exist with the
 * expected type, so a layout lacking any listed id fails when binding.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvWithDrawView;

  private View tvDrawRecordView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.recyclerViewtip = Utils.findRequiredViewAsType(source, R.id.recycler_view_tip, "field 'recyclerViewtip'", RecyclerView.class);
    // The two clickable views are kept in fields so unbind can remove their listeners.
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'onViewClicked'");
    target.tvWithDraw = Utils.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
    tvWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvDrawRecord' and method 'onViewClicked'");
    target.tvDrawRecord = Utils.castView(view, R.id.tv_right_text, "field 'tvDrawRecord'", TextView.class);
    tvDrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. Removing the
    // listeners afterwards stops the views from holding references back to the activity.
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.tvPrice = null;
    target.etInputMoney = null;
    target.recyclerView = null;
    target.rbAli = null;
    target.rbWx = null;
    target.recyclerViewtip = null;
    target.tvWithDraw = null;
    target.tvDrawRecord = null;

    tvWithDrawView.setOnClickListener(null);
    tvWithDrawView = null;
    tvDrawRecordView.setOnClickListener(null);
    tvDrawRecordView = null;
  }
}
