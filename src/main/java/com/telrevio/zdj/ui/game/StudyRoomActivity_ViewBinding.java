/*
 * Binds the study room activity's views into its fields and routes taps on the study action text
 * to target.onViewClicked(). unbind() later clears every field and detaches that listener. A
 * binding must be built before the activity reads those fields, and unbind() may run only once.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class StudyRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as already cleared.
   */
  private StudyRoomActivity target;

  /**
   * Kept apart from target.tvStudyAction so unbind() can still detach the listener after that
   * field has been nulled.
   */
  private View viewStudyAction;

  public StudyRoomActivity_ViewBinding(StudyRoomActivity target) {
    // With no source given, the lookups search the whole window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyRoomActivity_ViewBinding(final StudyRoomActivity target, View source) {
    this.target = target;

    View view;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvYushi = Utils.findRequiredViewAsType(source, R.id.tv_yushi, "field 'tvYushi'", TextView.class);
    target.tvStudyState = Utils.findRequiredViewAsType(source, R.id.tv_study_state, "field 'tvStudyState'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description text only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_study_action, "field 'tvStudyAction' and method 'onViewClicked'");
    target.tvStudyAction = Utils.castView(view, R.id.tv_study_action, "field 'tvStudyAction'", TextView.class);
    viewStudyAction = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyRoomActivity target = this.target;
    // A second unbind() fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.recyclerView = null;
    target.tvYushi = null;
    target.tvStudyState = null;
    target.tvStudyAction = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // class.
    viewStudyAction.setOnClickListener(null);
    viewStudyAction = null;
  }
}
