/*
 * Extends BaseBean with an int isget and a String overtm. overtm starts as "", and its getter
 * turns a stored null back into "" and keeps it.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class ShenqingBean extends BaseBean {
    private int isget;
    private String overtm = "";

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }

    public String getOvertm() {
        return overtm == null? overtm = "" : overtm;
    }

    public void setOvertm(String overtm) {
        this.overtm = overtm;
    }
}
