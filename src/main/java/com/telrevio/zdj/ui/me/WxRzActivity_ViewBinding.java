/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on four
 * views to onViewClicked. The one-argument constructor searches under the window's decor view. The
 * two-argument constructor does the lookups and fails if a required id is missing or has another
 * type. unbind clears every field and all four click listeners, and it may run only once.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class WxRzActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that are already
   * released.
   */
  private WxRzActivity target;

  /**
   * Only the four clickable views are kept here, so unbind can remove their listeners later.
   */
  private View linearBGView;

  private View tvRealNameView;

  private View tvRightTextView;

  private View tvAgainView;

  public WxRzActivity_ViewBinding(WxRzActivity target) {
    // Uses the decor view, so the activity's content view must be set before this constructor
    // runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WxRzActivity_ViewBinding(final WxRzActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, so one View is both stored
    // in the field and given a listener. The description string names the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.linear_bg, "field 'linearBG' and method 'onViewClicked'");
    target.linearBG = Utils.castView(view, R.id.linear_bg, "field 'linearBG'", RelativeLayout.class);
    linearBGView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which sends
    // every click to the same onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llAtonceAuth = Utils.findRequiredViewAsType(source, R.id.ll_atonce_auth, "field 'llAtonceAuth'", LinearLayout.class);
    target.ivAuthOk = Utils.findRequiredViewAsType(source, R.id.iv_auth_ok, "field 'ivAuthOk'", ImageView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_alreay_realname, "field 'tvAlready'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_realname_auth, "field 'tvRealName' and method 'onViewClicked'");
    target.tvRealName = Utils.castView(view, R.id.tv_realname_auth, "field 'tvRealName'", TextView.class);
    tvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.linearOk = Utils.findRequiredViewAsType(source, R.id.linear_ok, "field 'linearOk'", LinearLayout.class);
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'roundImg'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relaInfo = Utils.findRequiredViewAsType(source, R.id.rela_info, "field 'relaInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WxRzActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.ivCode = null;
    target.linearBG = null;
    target.ivBg = null;
    target.llAtonceAuth = null;
    target.ivAuthOk = null;
    target.tvAlready = null;
    target.tvRealName = null;
    target.tvRightText = null;
    target.etInputName = null;
    target.linearOk = null;
    target.roundImg = null;
    target.tvNickName = null;
    target.tvAgain = null;
    target.relaInfo = null;

    // Each listener is removed so the views no longer hold a reference to the activity through the
    // anonymous listener.
    linearBGView.setOnClickListener(null);
    linearBGView = null;
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
