/*
 * Assigns VipXieYiActivity's toolbar, title and content fields from a layout and later resets
 * them. Without a source view, the window's decor view is searched. After unbind, the three fields
 * are null and the binder no longer holds the activity.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class VipXieYiActivity_ViewBinding implements Unbinder {
  private VipXieYiActivity target;

  public VipXieYiActivity_ViewBinding(VipXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipXieYiActivity_ViewBinding(VipXieYiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view cannot be cast. Binding
    // therefore fails at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VipXieYiActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.tvContent = null;
  }
}
