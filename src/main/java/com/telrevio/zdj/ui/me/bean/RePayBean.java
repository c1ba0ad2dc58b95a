/*
 * Wraps the reply's order. The getter creates and stores an empty OrderBean if none arrived, so
 * later reads return that same object.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.OrderBean;

/**
 * Reply to paying an open order again; getOrder never returns null.
 */
public class RePayBean extends BaseBean {
    private OrderBean order;

    public OrderBean getOrder() {
        if (order == null) {
            order = new OrderBean();
        }
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }
}
