/*
 * Binds AddAddressActivity's view fields to the views found by id under a root view, and routes
 * clicks on the region, save and delete views to onViewClicked; unbind clears the fields and the
 * listeners again.
 */
package com.telrevio.zdj.ui.trace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and its null value is used to detect a second unbind call.
   */
  private AddAddressActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their click listeners.
   */
  private View tvAddressSelectView;
  private View tvAddressSaveView;
  private View llDeleteAddressView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.etTakeoverName = Utils.findRequiredViewAsType(source, R.id.et_takeover_name, "field 'etTakeoverName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // Each clickable view is found, cast into its field, kept for unbind, and given a listener, in
    // that order.
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
    target.tvAddressSelect = Utils.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    tvAddressSelectView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards the click to
    // onViewClicked, and all three views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTakeoverAddress = Utils.findRequiredViewAsType(source, R.id.et_takeover_address, "field 'etTakeoverAddress'", EditText.class);
    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'switchAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onViewClicked'");
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    tvAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_address, "field 'llDeleteAddress' and method 'onViewClicked'");
    target.llDeleteAddress = Utils.castView(view, R.id.ll_delete_address, "field 'llDeleteAddress'", LinearLayout.class);
    llDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radiogroupType = Utils.findRequiredViewAsType(source, R.id.radiogroup_type, "field 'radiogroupType'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws; target is cleared at once so the check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity stops referring to its views.
    target.commonTitle = null;
    target.subTitle = null;
    target.etTakeoverName = null;
    target.etPhoneNum = null;
    target.tvAddressSelect = null;
    target.etTakeoverAddress = null;
    target.switchAddress = null;
    target.tvAddressSave = null;
    target.toolbar = null;
    target.llDeleteAddress = null;
    target.radiogroupType = null;
    target.rbHome = null;
    target.rbCompany = null;
    target.rbSchool = null;

    // The listeners hold the target, so they are removed and the kept views dropped.
    tvAddressSelectView.setOnClickListener(null);
    tvAddressSelectView = null;
    tvAddressSaveView.setOnClickListener(null);
    tvAddressSaveView = null;
    llDeleteAddressView.setOnClickListener(null);
    llDeleteAddressView = null;
  }
}
