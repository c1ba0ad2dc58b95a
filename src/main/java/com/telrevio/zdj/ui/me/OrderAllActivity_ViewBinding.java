/*
 * Looks up the toolbar, title, tab strip and pager of OrderAllActivity and stores them in its
 * fields, then nulls them again in unbind. No listeners are bound, so unbind only clears fields.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderAllActivity_ViewBinding implements Unbinder {
  private OrderAllActivity target;

  public OrderAllActivity_ViewBinding(OrderAllActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAllActivity_ViewBinding(OrderAllActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderAllActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
