/*
 * Wraps one AliResponseBean under order; getOrder never returns null, because it creates and keeps
 * an empty AliResponseBean the first time it finds none.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

public class AliPayBean extends BaseBean {

    private AliResponseBean order;

    public AliResponseBean getOrder() {
        if (order == null) {
            order = new AliResponseBean();
        }
        return order;
    }

    public void setOrder(AliResponseBean order) {
        this.order = order;
    }


}
