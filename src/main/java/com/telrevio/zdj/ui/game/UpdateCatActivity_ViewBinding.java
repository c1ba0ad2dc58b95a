/*
 * Connects UpdateCatActivity to its layout: the constructor looks up six views by id under a root
 * view, stores them in the activity's fields, and routes clicks on tv_song and tv_duihuan to
 * onViewClicked. unbind reverses this by clearing the fields and click listeners, and it may run
 * only once.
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

public class UpdateCatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UpdateCatActivity target;

  /**
   * Kept so that unbind can remove the click listener from tv_song; view2 does the same for
   * tv_duihuan.
   */
  private View view1;

  private View view2;

  public UpdateCatActivity_ViewBinding(UpdateCatActivity target) {
    // With no root given, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCatActivity_ViewBinding(final UpdateCatActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMyYue = Utils.findRequiredViewAsType(source, R.id.tv_my_yue, "field 'tvMyYue'", TextView.class);
    target.tvMyLanbi = Utils.findRequiredViewAsType(source, R.id.tv_my_lanbi, "field 'tvMyLanbi'", TextView.class);
    target.tvUpgradeTip = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_tip, "field 'tvUpgradeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_song, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.recyclerView = null;
    target.tvMyYue = null;
    target.tvMyLanbi = null;
    target.tvUpgradeTip = null;

    // Removing the listeners drops the anonymous classes that refer to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
