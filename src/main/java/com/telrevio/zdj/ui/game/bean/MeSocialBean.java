/*
 * Wraps one YaoManBean with no default, so getSpace returns null until setSpace is called.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class MeSocialBean extends BaseBean {

    private YaoManBean space;


    public YaoManBean getSpace() {
        return space;
    }

    public void setSpace(YaoManBean space) {
        this.space = space;
    }
}
