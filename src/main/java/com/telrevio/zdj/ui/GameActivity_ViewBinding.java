/*
 * Fills GameActivity's view fields by looking up each id in a root view and checking its type, and
 * clears them again on unbind.
 */
package com.telrevio.zdj.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;
import com.telrevio.zdj.view.XGridView;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  public GameActivity_ViewBinding(GameActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already hold these ids.
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.cellGrid = Utils.findRequiredViewAsType(source, R.id.month_grid, "field 'cellGrid'", XGridView.class);
    target.ivFigure1 = Utils.findRequiredViewAsType(source, R.id.iv_figure1, "field 'ivFigure1'", ImageView.class);
    target.ivFigure2 = Utils.findRequiredViewAsType(source, R.id.iv_figure2, "field 'ivFigure2'", ImageView.class);
    target.ivHH = Utils.findRequiredViewAsType(source, R.id.iv_huihe, "field 'ivHH'", ImageView.class);
    target.gather = Utils.findRequiredViewAsType(source, R.id.gather_line, "field 'gather'", LinearLayout.class);
    target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field 'pbRole1'", ProgressBar.class);
    target.pbRole2 = Utils.findRequiredViewAsType(source, R.id.pb_role2, "field 'pbRole2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, because the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellGrid = null;
    target.ivFigure1 = null;
    target.ivFigure2 = null;
    target.ivHH = null;
    target.gather = null;
    target.pbRole1 = null;
    target.pbRole2 = null;
  }
}
