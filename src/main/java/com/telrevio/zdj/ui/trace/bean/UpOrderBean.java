/*
 * Wraps the order of a place-order reply; the first getOrder call on a reply without one stores an
 * empty OrderBean, so later calls return that same object.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

/**
 * Reply to placing an order; getOrder never returns null.
 */
public class UpOrderBean extends BaseBean {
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
