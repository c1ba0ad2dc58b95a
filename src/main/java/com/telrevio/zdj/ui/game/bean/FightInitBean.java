/*
 * Holds int values for both sides together with baoji, gongjiid and shengli, plus a nested
 * JiangliBean in lueduo and a DuizhanBean in duizhan. The two nested getters create and store an
 * empty instance when their field is null. As a result, getDuizhan().getHh() returns "" instead of
 * throwing when duizhan is missing.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class FightInitBean extends BaseBean {
    /**
     * mys : 0
     * hys : 0
     * dihurt : 1600
     * gongjiid : 15001
     * myhurt : 0
     * shengli : 0
     * lueduo : {"jiangquan":0,"jiangid":"0","jiangbilv":20,"jiangsheng":"0"}
     * duizhan : {"mc8":0,"mc9":0,"mc6":0,"mc7":0,"mc4":144,"mc5":0,"mc2":0,"mc3":300,"mc1":348}
     */

    private int mys;//我方胜场
    private int hys;//地方胜场
    private int dihurt;  //地方掉血
    /**
     * baoji does not appear in the sample above, so a payload without it leaves baoji at 0.
     */
    private int baoji;   //暴击
    private int gongjiid;//攻击类型
    private int myhurt; //我方掉血
    private int shengli;//胜利
    private JiangliBean lueduo;
    private DuizhanBean duizhan;

    public int getMys() {
        return mys;
    }

    public void setMys(int mys) {
        this.mys = mys;
    }

    public int getHys() {
        return hys;
    }

    public void setHys(int hys) {
        this.hys = hys;
    }

    public int getDihurt() {
        return dihurt;
    }

    public void setDihurt(int dihurt) {
        this.dihurt = dihurt;
    }

    public int getBaoji() {
        return baoji;
    }

    public void setBaoji(int baoji) {
        this.baoji = baoji;
    }

    public int getGongjiid() {
        return gongjiid;
    }

    public void setGongjiid(int gongjiid) {
        this.gongjiid = gongjiid;
    }

    public int getMyhurt() {
        return myhurt;
    }

    public void setMyhurt(int myhurt) {
        this.myhurt = myhurt;
    }

    public int getShengli() {
        return shengli;
    }

    public void setShengli(int shengli) {
        this.shengli = shengli;
    }

    public JiangliBean getLueduo() {
        // The new instance is stored, so later calls return the same object and values set on it
        // stay with this bean.
        if (lueduo==null){
            lueduo=new JiangliBean();
        }
        return lueduo;
    }

    public void setLueduo(JiangliBean lueduo) {
        this.lueduo = lueduo;
    }

    public DuizhanBean getDuizhan() {
        if (duizhan==null){
            duizhan=new DuizhanBean();
        }
        return duizhan;
    }

    public void setDuizhan(DuizhanBean duizhan) {
        this.duizhan = duizhan;
    }
}
