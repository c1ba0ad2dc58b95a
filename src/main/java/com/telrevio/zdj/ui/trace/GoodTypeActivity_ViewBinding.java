/*
 * Binds seven views of the category screen to GoodTypeActivity's fields, looked up under a root
 * view that is the window's decor view by default, and attaches no click listeners. unbind drops
 * the target first and then nulls each field, and calling it a second time throws
 * IllegalStateException.
 */
package com.telrevio.zdj.ui.trace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class GoodTypeActivity_ViewBinding implements Unbinder {
  private GoodTypeActivity target;

  public GoodTypeActivity_ViewBinding(GoodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view is not of the given class, so
   * the layout must contain all seven views.
   */
  public GoodTypeActivity_ViewBinding(GoodTypeActivity target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodTypeActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.subTitle = null;
    target.tvRightText = null;
    target.layoutRoot = null;
  }
}
