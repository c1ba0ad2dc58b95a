/*
 * Wraps one ContBean. getCont creates and stores an empty one on first read if the reply had none,
 * so callers never get null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.common.bean.ContBean;

/**
 * Reply holding one agreement text (HTML) in cont.
 */
public class RuleExplainBean extends BaseBean {
    private ContBean cont;

    public ContBean getCont() {
        if (cont == null) {
            cont = new ContBean();
        }
        return cont;
    }

    public void setCont(ContBean cont) {
        this.cont = cont;
    }
}
