/*
 * Holds a claim result: a reward bean created on first read, claimable and remaining counts, and
 * lvjindu, which shares its name and int type with the field in LaoBaoXiangBean.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class LaoxzBean extends BaseBean {

    private RewardBean jiangli;
    private int canling;//可以领取次数
    private int leftnum;//剩余次数
    private int lvjindu;

    public int getLvjindu() {
        return lvjindu;
    }

    public void setLvjindu(int lvjindu) {
        this.lvjindu = lvjindu;
    }

    public int getCanling() {
        return canling;
    }

    public void setCanling(int canling) {
        this.canling = canling;
    }

    public int getLeftnum() {
        return leftnum;
    }

    public void setLeftnum(int leftnum) {
        this.leftnum = leftnum;
    }

    /**
     * Creating and storing a RewardBean means repeated calls return the same object.
     */
    public RewardBean getJiangli() {
        if (jiangli==null){
            jiangli = new RewardBean();
        }
        return jiangli;
    }

    public void setJiangli(RewardBean jiangli) {
        this.jiangli = jiangli;
    }
}
