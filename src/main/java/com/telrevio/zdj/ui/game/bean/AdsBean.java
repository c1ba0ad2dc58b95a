/*
 * BaseBean wrapping one GgAdsBean. Here getGgads has no lazy default, so it returns null until
 * set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class AdsBean extends BaseBean {
    private GgAdsBean ggads;

    public GgAdsBean getGgads() {
        return ggads;
    }

    public void setGgads(GgAdsBean ggads) {
        this.ggads = ggads;
    }
}
