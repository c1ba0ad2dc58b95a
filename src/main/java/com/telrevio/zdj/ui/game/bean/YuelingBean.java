/*
 * Holds six int amounts for the yueling figures, with plain accessors and no defaults beyond 0. It
 * does not extend BaseBean and is reached through YuelingDetailBean.getYueling. VillagerItemBean
 * keeps its yuelingjine as a double, so a value moved from there into this int field loses its
 * fraction; cast to int, 12.5 becomes 12.
 */
package com.telrevio.zdj.ui.game.bean;

public class YuelingBean {
    private int yuelingjine;//月领金额
    private int yueling;//月领
    private int yuelingketi;//越领可提
    private int yelingbuy;//购买月领添加值
    private int yelingvip;//购买会员月领额外加
    private int lossjine;

    public int getYelingvip() {
        return yelingvip;
    }

    public void setYelingvip(int yelingvip) {
        this.yelingvip = yelingvip;
    }

    public int getYelingbuy() {
        return yelingbuy;
    }

    public void setYelingbuy(int yelingbuy) {
        this.yelingbuy = yelingbuy;
    }

    public int getYuelingketi() {
        return yuelingketi;
    }

    public void setYuelingketi(int yuelingketi) {
        this.yuelingketi = yuelingketi;
    }

    public int getYueling() {
        return yueling;
    }

    public void setYueling(int yueling) {
        this.yueling = yueling;
    }

    public int getYuelingjine() {
        return yuelingjine;
    }

    public void setYuelingjine(int yuelingjine) {
        this.yuelingjine = yuelingjine;
    }

    public int getLossjine() {
        return lossjine;
    }

    public void setLossjine(int lossjine) {
        this.lossjine = lossjine;
    }
}
