/*
 * Binds UpdateConcealStateActivity's three view fields from the activity's decor view or from a
 * given root, with no click listeners. unbind nulls them and throws on a second call.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class UpdateConcealStateActivity_ViewBinding implements Unbinder {
  private UpdateConcealStateActivity target;

  public UpdateConcealStateActivity_ViewBinding(UpdateConcealStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateConcealStateActivity_ViewBinding(UpdateConcealStateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type, so binding
    // fails at once instead of leaving a null field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonDTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonDTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateConcealStateActivity target = this.target;
    // target is nulled on the first unbind, which makes this check reject later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.toolbar = null;
    target.commonDTitle = null;
  }
}
