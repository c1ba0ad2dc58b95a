/*
 * BaseBean with a GgAdsBean and two int counts, each with a getter and setter.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class AddOpenBoxNumBean extends BaseBean {

    private GgAdsBean ggads;
    private int jlnum;
    private int leftads;

    /**
     * Creates and stores a default GgAdsBean when the field is null, so later calls return that
     * same instance.
     */
    public GgAdsBean getGgads() {
        if(ggads==null){
            ggads=new GgAdsBean();
        }
        return ggads;
    }

    public void setGgads(GgAdsBean ggads) {
        this.ggads = ggads;
    }

    public int getJlnum() {
        return jlnum;
    }

    public void setJlnum(int jlnum) {
        this.jlnum = jlnum;
    }

    public int getLeftads() {
        return leftads;
    }

    public void setLeftads(int leftads) {
        this.leftads = leftads;
    }
}
