/*
 * Binds ZcmActivity's two recycler views from its layout and forwards debounced taps on the grade
 * view to onViewClicked. unbind clears both fields and that listener, and it may be called only
 * once per binding.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.NoScrollRecyclerView;

public class ZcmActivity_ViewBinding implements Unbinder {
  private ZcmActivity target;

  /**
   * The grade view has no field on the activity, so it is kept here for unbind to detach its
   * listener.
   */
  private View tvGradeView;

  @UiThread
  public ZcmActivity_ViewBinding(ZcmActivity target) {
    // Searches under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcmActivity_ViewBinding(final ZcmActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "method 'onViewClicked'");
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcmActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerRecord = null;

    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
  }
}
