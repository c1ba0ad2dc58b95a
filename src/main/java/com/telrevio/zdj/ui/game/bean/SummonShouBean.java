/*
 * Carries a single int, shouid, through a plain getter and setter; it reads 0 until set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class SummonShouBean extends BaseBean {
    private int shouid;

    public int getShouid() {
        return shouid;
    }

    public void setShouid(int shouid) {
        this.shouid = shouid;
    }
}
