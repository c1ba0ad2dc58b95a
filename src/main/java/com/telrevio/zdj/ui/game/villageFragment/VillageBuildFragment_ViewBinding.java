/*
 * Uses ButterKnife to connect VillageBuildFragment's view fields to the views in a given root by
 * id and to send clicks on the two arrows and the three badge slots to onClickViewed. The
 * constructor does all of the binding. unbind nulls the fragment's fields, removes the click
 * listeners and clears target, so a second unbind throws IllegalStateException. The five clickable
 * views are kept in fields of their own so their listeners can still be removed after the
 * fragment's fields are nulled.
 */
package com.telrevio.zdj.ui.game.villageFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class VillageBuildFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind and serves as the guard against unbinding twice.
   */
  private VillageBuildFragment target;

  /**
   * Raw clickable views, kept so unbind can detach their listeners.
   */
  private View ivLeftView;
  private View ivRightView;
  private View linearHz1View;
  private View linearHz2View;
  private View linearHz3View;

  public VillageBuildFragment_ViewBinding(final VillageBuildFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.ivHz1 = Utils.findRequiredViewAsType(source, R.id.iv_hz1, "field 'ivHz1'", ImageView.class);
    target.ivHz2 = Utils.findRequiredViewAsType(source, R.id.iv_hz2, "field 'ivHz2'", ImageView.class);
    target.ivHz3 = Utils.findRequiredViewAsType(source, R.id.iv_hz3, "field 'ivHz3'", ImageView.class);
    // Each clickable view is looked up once, cast into the fragment's field, kept locally and
    // given a listener that calls onClickViewed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClickViewed'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // page or select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickViewed'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hz1, "field 'linearHz1' and method 'onClickViewed'");
    target.linearHz1 = Utils.castView(view, R.id.linear_hz1, "field 'linearHz1'", LinearLayout.class);
    linearHz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hz2, "field 'linearHz2' and method 'onClickViewed'");
    target.linearHz2 = Utils.castView(view, R.id.linear_hz2, "field 'linearHz2'", LinearLayout.class);
    linearHz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hz3, "field 'linearHz3' and method 'onClickViewed'");
    target.linearHz3 = Utils.castView(view, R.id.linear_hz3, "field 'linearHz3'", LinearLayout.class);
    linearHz3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The badge count label is bound without a click handler.
    target.tvHzNum = Utils.findRequiredViewAsType(source, R.id.tv_hz_num, "field 'tvHzNum'", TextView.class);
  }

  @Override
  public void unbind() {
    VillageBuildFragment target = this.target;
    // Reading target first lets the check reject a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so target is already null when the rest of the release
    // runs.
    this.target = null;

    target.etInputName = null;
    target.ivHz1 = null;
    target.ivHz2 = null;
    target.ivHz3 = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.linearHz1 = null;
    target.linearHz2 = null;
    target.linearHz3 = null;
    target.tvHzNum = null;

    // Removing the listeners stops these views from calling into the fragment once its fields are
    // released.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    linearHz1View.setOnClickListener(null);
    linearHz1View = null;
    linearHz2View.setOnClickListener(null);
    linearHz2View = null;
    linearHz3View.setOnClickListener(null);
    linearHz3View = null;
  }
}
