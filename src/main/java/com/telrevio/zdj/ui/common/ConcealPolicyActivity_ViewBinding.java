/*
 * Assigns ConcealPolicyActivity's three view fields from a root view and clears them in unbind. A
 * missing id makes the lookup fail while this object is being built, not later when the field is
 * used.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;

public class ConcealPolicyActivity_ViewBinding implements Unbinder {
    private ConcealPolicyActivity target;

    public ConcealPolicyActivity_ViewBinding(ConcealPolicyActivity target) {
        // Defaults the root to the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public ConcealPolicyActivity_ViewBinding(ConcealPolicyActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ConcealPolicyActivity target = this.target;
        // Calling unbind twice throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.toolbar = null;
        target.commonTitle = null;
    }
}
