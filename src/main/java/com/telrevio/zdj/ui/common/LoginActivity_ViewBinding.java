/*
 * Connects LoginActivity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each view by id, failing if a required view is missing
 * or of the wrong type, and assigns it to the activity field. Four clickable views get a
 * debouncing listener that forwards the tapped view to onViewClicked. Those views are also kept in
 * fields so unbind can clear their listeners; unbind may run only once.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private LoginActivity target;

  private View view2131297750;

  private View view2131297553;

  private View view2131297410;

  private View view2131296944;

  /**
   * Searches the activity window's decor view, so the activity's layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundedImageView.class);
    target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_ali_login, "field 'tvWechatLogin'", TextView.class);
    // findRequiredView plus castView gives both a typed field and a plain View to attach the
    // listener to.
    view = Utils.findRequiredView(source, R.id.tv_user_agree, "field 'tvUserAgree' and method 'onViewClicked'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
    view2131297750 = view;
    // The tapped view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal_policy, "field 'tvConcealPolicy' and method 'onViewClicked'");
    target.tvConcealPolicy = Utils.castView(view, R.id.tv_conceal_policy, "field 'tvConcealPolicy'", TextView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_ali_login gets only a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_ali_login, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvWechatLogin = null;
    target.tvUserAgree = null;
    target.tvConcealPolicy = null;
    target.cb = null;
    target.etInputPhone = null;
    target.etInputPassword = null;
    target.tvLogin = null;

    // Removing the listeners drops their references to the activity held by the retained views.
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
