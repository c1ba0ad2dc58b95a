/*
 * Carries two ints, nlloss and leftgongji, through plain accessors with no checks, so each reads 0
 * until set and takes any int, negatives included.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class TaopaoBean extends BaseBean{
    private int nlloss;
    private int leftgongji;

    public int getNlloss() {
        return nlloss;
    }

    public void setNlloss(int nlloss) {
        this.nlloss = nlloss;
    }

    public int getLeftgongji() {
        return leftgongji;
    }

    public void setLeftgongji(int leftgongji) {
        this.leftgongji = leftgongji;
    }
}
