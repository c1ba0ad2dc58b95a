/*
 * Binds SocialActivity's five view fields from the layout and routes clicks on the save button to
 * onViewClick. unbind clears those fields and the listener, and throws if the bindings were
 * already cleared.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  /**
   * Held only so unbind can remove the save button's listener.
   */
  private View tvSaveSocialView;

  public SocialActivity_ViewBinding(SocialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialActivity_ViewBinding(final SocialActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQQ'", EditText.class);
    // One lookup serves both the tvSaveSocial field and the click listener; castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.tv_save_social, "field 'tvSaveSocial' and method 'onViewClick'");
    target.tvSaveSocial = Utils.castView(view, R.id.tv_save_social, "field 'tvSaveSocial'", Button.class);
    tvSaveSocialView = view;
    // DebouncingOnClickListener drops a click that arrives too quickly after another, before it
    // reaches onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.etWechat = null;
    target.etQQ = null;
    target.tvSaveSocial = null;

    tvSaveSocialView.setOnClickListener(null);
    tvSaveSocialView = null;
  }
}
