/*
 * Finds the activity's four required views by id inside a root view and stores them in the
 * activity's fields. The root is the window's decor view unless one is given. unbind nulls those
 * fields and its own target, so a second unbind throws.
 */
package com.telrevio.zdj.ui.blind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BlindListActivity_ViewBinding implements Unbinder {
  private BlindListActivity target;

  public BlindListActivity_ViewBinding(BlindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindListActivity_ViewBinding(BlindListActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType fails with the
    // quoted field name in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BlindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
