/*
 * Binds HuntingActivity's views: the constructor finds each view by id under a root, assigns it to
 * a field of the activity and attaches one debounced click listener that forwards to the
 * activity's onViewClick. The clickable view is also kept here, so unbind can detach its listener
 * after clearing the activity's fields. A second unbind throws, because the cleared target marks
 * the bindings as released.
 */
package com.telrevio.zdj.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.view.CustomView;
import com.telrevio.zdj.view.XGridView;

public class HuntingActivity_ViewBinding implements Unbinder {
    private HuntingActivity target;

    /**
     * The only clickable view; kept apart from target.linearCancle because unbind nulls that field
     * before removing the listener.
     */
    private View cancleClickView;

    /**
     * Convenience form for an activity: it searches the whole window decor view, which holds the
     * content layout only once that layout has been set.
     */
    public HuntingActivity_ViewBinding(HuntingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required; a missing id or a view of the wrong class throws, with the
     * description string naming the field.
     */
    public HuntingActivity_ViewBinding(final HuntingActivity target, View source) {
        this.target = target;

        View view;
        target.huntingGrid = Utils.findRequiredViewAsType(source, R.id.hunting_grid, "field \'huntingGrid\'", XGridView.class);
        target.ivRole1 = Utils.findRequiredViewAsType(source, R.id.iv_role1, "field \'ivRole1\'", ImageView.class);
        target.ivRole2 = Utils.findRequiredViewAsType(source, R.id.iv_role2, "field \'ivRole2\'", ImageView.class);
        target.pbRole1 = Utils.findRequiredViewAsType(source, R.id.pb_role1, "field \'pbRole1\'", ProgressBar.class);
        target.pbRole2 = Utils.findRequiredViewAsType(source, R.id.pb_role2, "field \'pbRole2\'", ProgressBar.class);
        target.customHH = Utils.findRequiredViewAsType(source, R.id.custom_hh, "field \'customHH\'", CustomView.class);
        target.gameBg = Utils.findRequiredViewAsType(source, R.id.relative_game, "field \'gameBg\'", RelativeLayout.class);
        target.relativeBJ = Utils.findRequiredViewAsType(source, R.id.relative_baoji, "field \'relativeBJ\'", RelativeLayout.class);
        // custom_bj is typed as TextView here, while GameFragment binds an id of the same name as
        // CustomView; each binding checks against the class it expects, so each layout must match
        // its own binding's type.
        target.customBJ = Utils.findRequiredViewAsType(source, R.id.custom_bj, "field \'customBJ\'", TextView.class);
        target.relaBar1 = Utils.findRequiredViewAsType(source, R.id.rela_role_bar1, "field \'relaBar1\'", LinearLayout.class);
        target.relaBar2 = Utils.findRequiredViewAsType(source, R.id.rela_role_bar2, "field \'relaBar2\'", LinearLayout.class);
        // The click target has id linear but field linearCancle; it is found untyped, cast for the
        // field, remembered for unbind, and then given the listener.
        view = Utils.findRequiredView(source, R.id.linear, "field 'linearCancle' and method 'onViewClick'");
        target.linearCancle = Utils.castView(view, R.id.linear, "field 'linearCancle'", LinearLayout.class);
        cancleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvRoleLv1 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv1, "field \'tvRoleLv1\'", TextView.class);
        target.ivRoleHead1 = Utils.findRequiredViewAsType(source, R.id.iv_role_head1, "field \'ivRoleHead1\'", RoundedImageView.class);
        target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field \'tvLv1\'", TextView.class);
        // tvBar1 and tvBar2 take the tv_role_bar ids, while relaBar1 and relaBar2 above take the
        // rela_role_bar ids, so the text and its container are different views.
        target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar1, "field \'tvBar1\'", TextView.class);
        target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field \'tvLv2\'", TextView.class);
        target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_role_bar2, "field \'tvBar2\'", TextView.class);
        target.tvRoleLv2 = Utils.findRequiredViewAsType(source, R.id.tv_role_lv2, "field \'tvRoleLv2\'", TextView.class);
        target.ivHuntBack = Utils.findRequiredViewAsType(source, R.id.iv_hunt_back, "field \'ivHuntBack\'", ImageView.class);
        target.ivMyDog = Utils.findRequiredViewAsType(source, R.id.iv_my_gou, "field \'ivMyDog\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // One-shot release: this.target is cleared first, so a repeat call throws
        // IllegalStateException; then every view reference on the activity is dropped.
        HuntingActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.huntingGrid = null;
            target.ivRole1 = null;
            target.ivRole2 = null;
            target.pbRole1 = null;
            target.pbRole2 = null;
            target.customHH = null;
            target.gameBg = null;
            target.relativeBJ = null;
            target.customBJ = null;
            target.relaBar1 = null;
            target.relaBar2 = null;
            target.linearCancle = null;
            target.tvRoleLv1 = null;
            target.ivRoleHead1 = null;
            target.tvLv1 = null;
            target.tvBar1 = null;
            target.tvLv2 = null;
            target.tvBar2 = null;
            target.tvRoleLv2 = null;
            target.ivHuntBack = null;
            target.ivMyDog = null;
            // Detaching the listener drops the anonymous listener's captured reference to the
            // activity, so the view no longer calls onViewClick after unbind.
            cancleClickView .setOnClickListener(null);
            cancleClickView = null;
        }
    }
}
