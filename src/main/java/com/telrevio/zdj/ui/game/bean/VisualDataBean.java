/*
 * Carries one String, buyid, with no null default, so getBuyid returns null until set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class VisualDataBean extends BaseBean{

    private String buyid;

    public String getBuyid() {
        return buyid;
    }

    public void setBuyid(String buyid) {
        this.buyid = buyid;
    }
}
