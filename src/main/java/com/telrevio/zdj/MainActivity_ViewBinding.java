package com.telrevio.zdj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.view.AppRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the string names
    // the field in that error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rbTrace = Utils.findRequiredViewAsType(source, R.id.rb_trace, "field 'rbTrace'", RadioButton.class);
    target.rbTraceGroup = Utils.findRequiredViewAsType(source, R.id.rb_trace_group, "field 'rbTraceGroup'", AppRadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.rbGame = Utils.findRequiredViewAsType(source, R.id.rb_game, "field 'rbGame'", RadioButton.class);
    target.rbBlind = Utils.findRequiredViewAsType(source, R.id.rb_blind, "field 'rbBlind'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; the rbTraceGroup null checks in MainActivity
    // rely on that.
    target.flContent = null;
    target.rbTrace = null;
    target.rbTraceGroup = null;
    target.rbMe = null;
    target.rgMenu = null;
    target.rbGame = null;
    target.rbBlind = null;
  }
}
