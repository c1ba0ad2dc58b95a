/*
 * Wraps a list of VillagerItemBean entries together with an int cap that is separate from each
 * item's own cunminmax. getCunlist swaps a null list for an empty ArrayList and keeps it, so
 * callers can iterate or add without a null check.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VillagerListBean extends BaseBean {
    private int cunminmax;//领取村民上限
    private List<VillagerItemBean> cunlist;

    public int getCunminmax() {
        return cunminmax;
    }

    public void setCunminmax(int cunminmax) {
        this.cunminmax = cunminmax;
    }

    public List<VillagerItemBean> getCunlist() {
        if (cunlist == null) {
            cunlist = new ArrayList<>();
        }
        return cunlist;
    }

    public void setCunlist(List<VillagerItemBean> cunlist) {
        this.cunlist = cunlist;
    }
}
