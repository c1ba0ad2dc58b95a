/*
 * Connects the activity's fields to views found by id under a root view. It also sets a debounced
 * click listener on the back button that forwards to onClickViewed. unbind reverses all of this,
 * clearing the fields and the listener.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class VillagerListActivity_ViewBinding implements Unbinder {
  private VillagerListActivity target;

  private View view7f0900fe;

  public VillagerListActivity_ViewBinding(VillagerListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VillagerListActivity_ViewBinding(final VillagerListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerVillager = Utils.findRequiredViewAsType(source, R.id.recycler_villager, "field 'recyclerVillager'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VillagerListActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVillager = null;
    target.smartRefresh = null;

    // The listener is removed so the back button no longer holds a reference to the activity.
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
