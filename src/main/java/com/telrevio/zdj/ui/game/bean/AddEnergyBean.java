/*
 * BaseBean holding three int values plus a CellGameBean. getCell creates and stores an empty
 * CellGameBean on the first call when none was set, so it does not return null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class AddEnergyBean extends BaseBean {
    private int hasget;
    private CellGameBean cell;
    private int jinengid;
    private int nengliang;

    public int getHasget() {
        return hasget;
    }

    public void setHasget(int hasget) {
        this.hasget = hasget;
    }

    public int getJinengid() {
        return jinengid;
    }

    public void setJinengid(int jinengid) {
        this.jinengid = jinengid;
    }

    public int getNengliang() {
        return nengliang;
    }

    public void setNengliang(int nengliang) {
        this.nengliang = nengliang;
    }

    /**
     * A default CellGameBean has all sixteen int fields at zero, so a caller cannot tell an absent
     * cell from an all-zero one.
     */
    public CellGameBean getCell() {
        if(cell==null){
            cell=new CellGameBean();
        }
        return cell;
    }

    public void setCell(CellGameBean cell) {
        this.cell = cell;
    }
}
