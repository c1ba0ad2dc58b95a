/*
 * Connects UserAgreeActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor searches the window's decor view. unbind releases the activity and
 * nulls each field, and the fields must not be used after that.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class UserAgreeActivity_ViewBinding implements Unbinder {
  private UserAgreeActivity target;

  public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view cannot be cast to the
    // requested type. The layout must therefore contain all three ids.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgreeActivity target = this.target;
    // unbind works only once. A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.toolbar = null;
    target.commonTitle = null;
  }
}
