/*
 * Puts the search fragment's list view into target.recyclerView and removes it in unbind(). A
 * second unbind() throws instead of clearing the field again.
 */
package com.telrevio.zdj.ui.game.villageFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class VillageSearchFragment_ViewBinding implements Unbinder {
  private VillageSearchFragment target;

  /**
   * The source must be the fragment's inflated root; if recycler_view is missing or is not a
   * RecyclerView, the constructor throws.
   */
  public VillageSearchFragment_ViewBinding(VillageSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VillageSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field leaves the fragment holding no view after its view is destroyed.
    target.recyclerView = null;
  }
}
