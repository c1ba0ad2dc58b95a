/*
 * Pairs an int change-mode flag (1, 2 or 3, default 0) with a YaoManBean that has no default, so
 * getYaoman returns null until it is set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class MyYaoBean extends BaseBean {

    private int isbd;//1更换其他小妖 2更换亲友 3更换经理人
    private YaoManBean yaoman;

    public int getIsbd() {
        return isbd;
    }

    public void setIsbd(int isbd) {
        this.isbd = isbd;
    }

    public YaoManBean getYaoman() {
        return yaoman;
    }

    public void setYaoman(YaoManBean yaoman) {
        this.yaoman = yaoman;
    }
}
