/*
 * Finds the four required views by id in a root view and assigns them to the activity's fields.
 * The root defaults to the window's decor view. unbind clears those fields and the stored target,
 * so calling it twice throws.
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

public class BlindShowActivity_ViewBinding implements Unbinder {
  private BlindShowActivity target;

  public BlindShowActivity_ViewBinding(BlindShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindShowActivity_ViewBinding(BlindShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view is
    // of another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BlindShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.toolbar = null;
    target.commonTitle = null;
  }
}
