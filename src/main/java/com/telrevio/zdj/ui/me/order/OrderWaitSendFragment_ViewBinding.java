/*
 * Binds the fragment's three view fields from the inflated layout, failing at once if a required
 * id is missing, and sets them back to null on unbind.
 */
package com.telrevio.zdj.ui.me.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

public class OrderWaitSendFragment_ViewBinding implements Unbinder {
    private OrderWaitSendFragment target;

    public OrderWaitSendFragment_ViewBinding(OrderWaitSendFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.include_empty, "field 'empty'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_wait_send, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderWaitSendFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.refreshLayout = null;
        target.empty = null;
        target.recyclerView = null;
    }
}
