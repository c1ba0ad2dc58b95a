/*
 * BaseBean with a single int lefttime and plain accessors; it reads zero until set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class BeginxxBean extends BaseBean {

    private int lefttime;


    public int getLefttime() {
        return lefttime;
    }

    public void setLefttime(int lefttime) {
        this.lefttime = lefttime;
    }
}
