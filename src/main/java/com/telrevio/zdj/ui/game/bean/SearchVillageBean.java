/*
 * Extends BaseBean with a VillagerItemBean under cunluo and an int cunminmax. getCunluo creates
 * and stores an empty VillagerItemBean when none was set, so it never returns null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class SearchVillageBean extends BaseBean {
    private VillagerItemBean cunluo;

    private int cunminmax;

    public int getCunminmax() {
        return cunminmax;
    }

    public void setCunminmax(int cunminmax) {
        this.cunminmax = cunminmax;
    }

    public VillagerItemBean getCunluo() {
        return cunluo == null? cunluo = new VillagerItemBean() : cunluo;
    }

    public void setCunluo(VillagerItemBean cunluo) {
        this.cunluo = cunluo;
    }
}
