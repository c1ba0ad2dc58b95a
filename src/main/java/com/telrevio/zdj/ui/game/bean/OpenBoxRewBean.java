/*
 * Wraps a single RewardBean under jiangli. Unlike getDuizhan in PlunderAttackBean, getJiangli
 * returns null when nothing was set, so callers must check it before reading its fields.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class OpenBoxRewBean extends BaseBean {

    private RewardBean jiangli;

    public RewardBean getJiangli() {
        return jiangli;
    }

    public void setJiangli(RewardBean jiangli) {
        this.jiangli = jiangli;
    }
}
