/*
 * Binds AboutActivity's view fields to the views with matching ids in its layout, and sets them
 * back to null on unbind. One constructor uses the activity's window decor view as the root to
 * search, and the other takes any root view.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The window's decor view is the root of the whole activity layout, so every bound id is
        // looked up there.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // appears in the error raised when the view is missing or of another type.
        target.linearLx = Utils.findRequiredViewAsType(source, R.id.linear_lx, "field 'linearLx'", LinearLayout.class);
        target.listMobile = Utils.findRequiredViewAsType(source, R.id.list_mobile, "field 'listMobile'", ListView.class);
        target.listEmail = Utils.findRequiredViewAsType(source, R.id.list_email, "field 'listEmail'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.recyclerQun = Utils.findRequiredViewAsType(source, R.id.recycler_qun, "field 'recyclerQun'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.linearLx = null;
        target.listMobile = null;
        target.listEmail = null;
        target.toolbar = null;
        target.commonTitle = null;
        target.tvMobile = null;
        target.tvEmail = null;
        target.recyclerQun = null;
    }
}
