/*
 * Binds UpdateContactActivity's toolbar, two input fields, title and save button to views by id,
 * throwing if any is missing or of the wrong type. Debounced taps on the save button go to the
 * argument-less onViewClicked. The save view is kept in a field so unbind can detach its listener.
 * unbind nulls every bound field and may run only once.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class UpdateContactActivity_ViewBinding implements Unbinder {
  private UpdateContactActivity target;

  private View view2131297696;

  /**
   * Searches the activity window's decor view for the bound ids.
   */
  public UpdateContactActivity_ViewBinding(UpdateContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateContactActivity_ViewBinding(final UpdateContactActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInputWechat = Utils.findRequiredViewAsType(source, R.id.et_input_wechat, "field 'etInputWechat'", EditText.class);
    target.etInputQq = Utils.findRequiredViewAsType(source, R.id.et_input_qq, "field 'etInputQq'", EditText.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInputWechat = null;
    target.etInputQq = null;
    target.commonTitle = null;
    target.tvSave = null;

    // Detaching the listener drops its reference to the activity.
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
  }
}
