/*
 * BaseBean with four int values, an int flag, a string and three nested beans (CatSetBean,
 * MyCatBean, CatNowQiBean). The nested-bean getters create and keep a default instance when the
 * field is null, while the ints and the string have plain accessors.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class CatInitBean extends BaseBean {

    private int yuelingshow;
    private int yuelingjine;
    private int yuelingadd;
    private int yuelingloss;
    private CatSetBean catset;
    private MyCatBean mycat;
    private CatNowQiBean nowqi;
    private int getquan;
    /**
     * Has no default and no null guard, so getNeedtip returns null until set, unlike the
     * nested-bean getters.
     */
    private String needtip;

    public int getYuelingshow() {
        return yuelingshow;
    }

    public void setYuelingshow(int yuelingshow) {
        this.yuelingshow = yuelingshow;
    }

    public int getGetquan() {
        return getquan;
    }

    public void setGetquan(int getquan) {
        this.getquan = getquan;
    }

    public String getNeedtip() {
        return needtip;
    }

    public void setNeedtip(String needtip) {
        this.needtip = needtip;
    }

    public int getYuelingjine() {
        return yuelingjine;
    }

    public void setYuelingjine(int yuelingjine) {
        this.yuelingjine = yuelingjine;
    }

    public int getYuelingadd() {
        return yuelingadd;
    }

    public void setYuelingadd(int yuelingadd) {
        this.yuelingadd = yuelingadd;
    }

    public int getYuelingloss() {
        return yuelingloss;
    }

    public void setYuelingloss(int yuelingloss) {
        this.yuelingloss = yuelingloss;
    }

    /**
     * A default CatSetBean has null strings and zero numbers, so values read after this fallback
     * are null or zero rather than absent.
     */
    public CatSetBean getCatset() {
        if(catset==null){
            catset=new CatSetBean();
        }
        return catset;
    }

    public void setCatset(CatSetBean catset) {
        this.catset = catset;
    }

    public MyCatBean getMycat() {
        if(mycat==null){
            mycat=new MyCatBean();
        }
        return mycat;
    }

    public void setMycat(MyCatBean mycat) {
        this.mycat = mycat;
    }

    /**
     * A default CatNowQiBean has qinum 0 and a null dateline.
     */
    public CatNowQiBean getNowqi() {
        if(nowqi==null){
            nowqi=new CatNowQiBean();
        }
        return nowqi;
    }

    public void setNowqi(CatNowQiBean nowqi) {
        this.nowqi = nowqi;
    }

}
