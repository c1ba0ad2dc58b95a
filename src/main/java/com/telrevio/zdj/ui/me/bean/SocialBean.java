/*
 * Wraps one SpaceBean. The getter creates and keeps a default instance when none is set, so it
 * never returns null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

public class SocialBean extends BaseBean {
    private SpaceBean space;

    public SpaceBean getSpace() {
        if (space == null) {
            space = new SpaceBean();
        }
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }
}
