package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class StudyRoomActivity_ViewBinding implements Unbinder {
  private StudyRoomActivity target;

  public StudyRoomActivity_ViewBinding(StudyRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyRoomActivity_ViewBinding(StudyRoomActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commonTitle = null;
    target.recyclerView = null;
  }
}
