/*
 * BaseBean with three int fields and plain getters and setters. Each reads zero until set, and no
 * accessor checks or clamps its value.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class AddSuBean extends BaseBean {

    private int isover;
    private int lefttime;
    private int yushi;

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public int getLefttime() {
        return lefttime;
    }

    public void setLefttime(int lefttime) {
        this.lefttime = lefttime;
    }

    public int getYushi() {
        return yushi;
    }

    public void setYushi(int yushi) {
        this.yushi = yushi;
    }
}
