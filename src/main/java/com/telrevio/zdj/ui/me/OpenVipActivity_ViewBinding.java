/*
 * Binds views from an OpenVipActivity layout into the activity's fields and routes taps on the
 * tv_pay view to its onViewClicked method; unbind undoes both. Every lookup is required, so
 * construction must come after the activity's content view is set. unbind may run once only.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Kept only so unbind can take the click listener off the pay view again.
   */
  private View viewPay;

  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // With no source view given, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    target.recyclerTequan = Utils.findRequiredViewAsType(source, R.id.recycler_tequan, "field 'recyclerTequan'", RecyclerView.class);
    // A required lookup throws if tv_pay is absent, and the message names the onViewClicked method
    // it was needed for.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewPay = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // repeat taps on pay reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A null target means unbind already ran, and clearing it on the next line makes any later
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.recyclerVip = null;
    target.recyclerTequan = null;

    // The anonymous listener holds the activity through target, so removing it stops the view from
    // keeping the activity reachable.
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
