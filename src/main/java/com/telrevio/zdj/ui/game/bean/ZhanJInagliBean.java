/*
 * Wraps one RewardBean. The getter creates and stores an empty RewardBean when none is set, so it
 * never returns null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class ZhanJInagliBean extends BaseBean {
    private RewardBean jiangli;

    public RewardBean getJiangli() {
        if (jiangli == null) {
            jiangli = new RewardBean();
        }
        return jiangli;
    }

    public void setJiangli(RewardBean jiangli) {
        this.jiangli = jiangli;
    }
}
