/*
 * Binds a title text, a toolbar and a frame layout of HowPlayActivity by id into the activity's
 * fields, with no click handling, and clears those fields on a single unbind call.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class HowPlayActivity_ViewBinding implements Unbinder {
    private HowPlayActivity target;

    /**
     * Uses the window's decor view as the search root, so the content layout must already be set,
     * or the required lookups throw.
     */
    public HowPlayActivity_ViewBinding(HowPlayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }
    public HowPlayActivity_ViewBinding(HowPlayActivity target, View source) {
        this.target = target;

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field \'commonTitle\'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.WebViewLayout = Utils.findRequiredViewAsType(source, R.id.WebViewLayout, "field \'WebViewLayout\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HowPlayActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.commonTitle = null;
            target.toolbar = null;
            target.WebViewLayout = null;
        }
    }
}
