/*
 * Binds PlayRuleActivity's tvContent to the tv_content view, throwing if it is missing or is not a
 * TextView, and nulls that field on unbind. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class PlayRuleActivity_ViewBinding implements Unbinder {
  private PlayRuleActivity target;

  public PlayRuleActivity_ViewBinding(PlayRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayRuleActivity_ViewBinding(PlayRuleActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
