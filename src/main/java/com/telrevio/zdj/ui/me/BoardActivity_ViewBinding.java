/*
 * Binds BoardActivity's view fields, including the CustomText hint, to the views with matching
 * ids, and sets them back to null on unbind. The one-argument constructor looks views up under the
 * activity's window decor view.
 */
package com.telrevio.zdj.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.zdj.R;
import com.telrevio.zdj.view.CustomText;

public class BoardActivity_ViewBinding implements Unbinder {
    private BoardActivity target;

    public BoardActivity_ViewBinding(BoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id and casts it to the field's type; the quoted field name
     * appears in the error raised when the view is missing or of another type.
     */
    public BoardActivity_ViewBinding(BoardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", CustomText.class);
        target.tvPinTuanNum = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_num, "field 'tvPinTuanNum'", TextView.class);
        target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BoardActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to its views.
        target.toolbar = null;
        target.commonTitle = null;
        target.tvShouyi = null;
        target.tvHint = null;
        target.tvPinTuanNum = null;
        target.tvJiangli = null;
        target.recyclerView = null;
    }
}
