/*
 * Connects AddInviteCodeActivity's annotated fields to views found under a root view and routes
 * clicks on tv_other_code and tv_go_main to its onViewClicked, which tells them apart by view id.
 * The constructor must run before the activity touches those fields, and unbind reverses every
 * assignment and listener exactly once.
 */
package com.telrevio.zdj.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;

public class AddInviteCodeActivity_ViewBinding implements Unbinder {
    private AddInviteCodeActivity target;

    /**
     * These keep the two clickable views so unbind can still remove their listeners after the
     * target's fields have been cleared.
     */
    private View view7f09056d;
    private View view7f0904ca;

    public AddInviteCodeActivity_ViewBinding(AddInviteCodeActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddInviteCodeActivity_ViewBinding(final AddInviteCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source or, for the typed
        // variants, if the view has another class; the error message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_other_code, "field 'tvOtherCode' and method 'onViewClicked'");
        target.tvOtherCode = Utils.castView(view, R.id.tv_other_code, "field 'tvOtherCode'", TextView.class);
        view7f09056d = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_main, "field 'tvGoMain' and method 'onViewClicked'");
        target.tvGoMain = Utils.castView(view, R.id.tv_go_main, "field 'tvGoMain'", TextView.class);
        view7f0904ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relaUserInfo = Utils.findRequiredViewAsType(source, R.id.rela_userinfo, "field 'relaUserInfo'", RelativeLayout.class);
        target.rivUserPic = Utils.findRequiredViewAsType(source, R.id.riv_user_pic, "field 'rivUserPic'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddInviteCodeActivity target = this.target;
        // A second unbind call throws instead of passing silently; target is nulled first, so that
        // check fires the next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editCode = null;
        target.tvOtherCode = null;
        target.tvGoMain = null;
        target.relaUserInfo = null;
        target.rivUserPic = null;
        target.tvName = null;

        view7f09056d.setOnClickListener(null);
        view7f09056d = null;
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
    }
}
