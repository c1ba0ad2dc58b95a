/*
 * Wraps one NllossBean, created on first read if missing.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class GoRunBean extends BaseBean {
    private NllossBean nlloss;

    /**
     * Lazily creates and stores the NllossBean, so callers never get null.
     */
    public NllossBean getNlloss() {
        if (nlloss == null)
            nlloss = new NllossBean();
        return nlloss;
    }

    public void setNlloss(NllossBean nlloss) {
        this.nlloss = nlloss;
    }
}
