/*
 * Gathers ints, two strings, a nested YuelingBean and a list of BuyBean. The getters for yueling
 * and buylist create and store empty instances when the field is null. Neither string getter
 * guards against null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class YuelingDetailBean extends BaseBean {
    private int mindb;//发放空投 的次数
    private YuelingBean yueling;//月领
    private int ismore;//是否多次
    private int minid;//排序值 发放空投ID
    private String vipendtm;//猫房主过期时间
    private int yuelingvip;
    /**
     * Starts as "", but unlike most string getters in these beans, getYuelingtip has no null
     * check. After setYuelingtip(null) it returns null.
     */
    private String yuelingtip = "";
    private List<BuyBean> buylist;
    
    public String getYuelingtip() {
        return yuelingtip;
    }

    public void setYuelingtip(String yuelingtip) {
        this.yuelingtip = yuelingtip;
    }

    public int getYuelingvip() {
        return yuelingvip;
    }

    public void setYuelingvip(int yuelingvip) {
        this.yuelingvip = yuelingvip;
    }

    /**
     * Returns null when unset, since vipendtm has no initial value.
     */
    public String getVipendtm() {
        return vipendtm;
    }

    public void setVipendtm(String vipendtm) {
        this.vipendtm = vipendtm;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public int getMindb() {
        return mindb;
    }

    public void setMindb(int mindb) {
        this.mindb = mindb;
    }

    /**
     * On first read with a null field, creates a YuelingBean with every amount at 0 and keeps it,
     * so updates made through the returned bean persist here.
     */
    public YuelingBean getYueling() {
        if (yueling == null) {
            yueling = new YuelingBean();
        }
        return yueling;
    }

    public void setYueling(YuelingBean yueling) {
        this.yueling = yueling;
    }

    public List<BuyBean> getBuylist() {
        if (buylist == null) {
            buylist = new ArrayList<>();
        }
        return buylist;
    }

    public void setBuylist(List<BuyBean> buylist) {
        this.buylist = buylist;
    }
}
