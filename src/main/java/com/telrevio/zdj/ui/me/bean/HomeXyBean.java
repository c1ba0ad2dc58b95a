/*
 * Holds the check's show flag and its texts. getCont creates an empty ContBean on first read if
 * none arrived, so dialog code can read it without a null check.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.common.bean.ContBean;

/**
 * Reply of the main page's agreement check: show 1 asks for the use-app dialog with the texts in cont.
 */
public class HomeXyBean extends BaseBean {
    /**
     * Defaults to 0, so a reply without show never asks for the dialog.
     */
    private int show;
    private ContBean cont;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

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
