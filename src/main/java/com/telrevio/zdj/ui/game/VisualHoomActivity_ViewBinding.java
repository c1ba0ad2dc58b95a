/*
 * Looks up VisualHoomActivity's view fields in a root view and routes clicks on iv_back and
 * iv_more_yushi to onViewClicked through DebouncingOnClickListener. The constructor binds them and
 * unbind clears them again, so unbind must come after construction and only once.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class VisualHoomActivity_ViewBinding implements Unbinder {
    private VisualHoomActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0900fe;
    private View view7f090154;

    public VisualHoomActivity_ViewBinding(VisualHoomActivity target) {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public VisualHoomActivity_ViewBinding(final VisualHoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, so the
        // layout must contain each id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvYushi = Utils.findRequiredViewAsType(source, R.id.tv_yushi, "field 'tvYushi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more_yushi, "field 'ivMoreYushi' and method 'onViewClicked'");
        target.ivMoreYushi = Utils.castView(view, R.id.iv_more_yushi, "field 'ivMoreYushi'", ImageView.class);
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VisualHoomActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivBack = null;
        target.tvYushi = null;
        target.ivMoreYushi = null;

        // Listeners are removed so the views no longer call back into the activity.
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
    }
}
