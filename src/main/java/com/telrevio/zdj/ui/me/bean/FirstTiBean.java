/*
 * Wraps one double amount; its setter accepts an int, which Java widens to double on assignment.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

public class FirstTiBean extends BaseBean {
    private double myleft;//今日剩余首提额度

    public double getMyleft() {
        return myleft;
    }

    public void setMyleft(int myleft) {
        this.myleft = myleft;
    }
}
