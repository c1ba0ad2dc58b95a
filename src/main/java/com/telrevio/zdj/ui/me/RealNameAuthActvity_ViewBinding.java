/*
 * Connects the real-name verification layout to fields on a RealNameAuthActvity and sends taps on
 * the main button, the right text and the re-verify view to its onViewClicked. The constructor
 * looks up each view by id under a root view and attaches debouncing listeners to the three
 * clickable ones. unbind clears the fields and detaches those listeners, and throws if it has
 * already run.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class RealNameAuthActvity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to detect a repeated call.
   */
  private RealNameAuthActvity target;

  /**
   * Kept so unbind can remove the listeners from exactly the views that received them.
   */
  private View tvRealnameAuthView;
  private View tvRightTextView;
  private View tvAgainView;

  public RealNameAuthActvity_ViewBinding(RealNameAuthActvity target) {
    // Uses the decor view as the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActvity_ViewBinding(final RealNameAuthActvity target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    // Each view is found once, stored in the activity's field, and given the listener, so the
    // field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_realname_auth, "field 'tvRealnameAuth' and method 'onViewClicked'");
    target.tvRealnameAuth = Utils.castView(view, R.id.tv_realname_auth, "field 'tvRealnameAuth'", TextView.class);
    tvRealnameAuthView = view;
    // Taps that arrive before the previous tap's re-enable post has run are dropped, so a double
    // tap does not start two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAliAuth = Utils.findRequiredViewAsType(source, R.id.ll_ali_auth, "field 'llAliAuth'", LinearLayout.class);
    target.llAtonceAuth = Utils.findRequiredViewAsType(source, R.id.ll_atonce_auth, "field 'llAtonceAuth'", LinearLayout.class);
    target.ivAuthOk = Utils.findRequiredViewAsType(source, R.id.iv_auth_ok, "field 'ivAuthOk'", ImageView.class);
    target.tvAlreayRealname = Utils.findRequiredViewAsType(source, R.id.tv_alreay_realname, "field 'tvAlreayRealname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActvity target = this.target;
    // A second call fails here instead of dereferencing the view references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.toolbar = null;
    target.etInputName = null;
    target.tvRealnameAuth = null;
    target.tvRightText = null;
    target.llAliAuth = null;
    target.llAtonceAuth = null;
    target.ivAuthOk = null;
    target.tvAlreayRealname = null;
    target.tvAgain = null;

    // The listeners hold the activity, so detaching them breaks the reference from these views
    // back to it.
    tvRealnameAuthView.setOnClickListener(null);
    tvRealnameAuthView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
