/*
 * Carries the enrolment state returned after enrolling, on top of the reply fields shared through
 * BaseBean.
 */
package com.telrevio.zdj.ui.game;

import com.telrevio.zdj.base.BaseBean;

/**
 * Reply to enrolling a village: isbaoming is the new enrolment state.
 */
public class BaomingBean extends BaseBean {
    /**
     * Stays 0 until the reply sets it.
     */
    private int isbaoming;

    public int getIsbaoming() {
        return isbaoming;
    }

    public void setIsbaoming(int isbaoming) {
        this.isbaoming = isbaoming;
    }
}
