/*
 * Plain holder of int stats for a cat feature: food, daily food count, vouchers, multiplier, total
 * profit, current and next period with their point values, win rate, voucher gain, purchase value
 * and progress length. It has no lazy defaults or checks, so every unset field reads 0.
 */
package com.telrevio.zdj.ui.game.bean;

public class MyCatBean {

    private int maodou;//当前猫粮
    private int maotime;//每天获得猫粮的次数
    private int hbquan;//礼品券
    /**
     * Read as a multiplier, the default 0 yields 0 rather than the unscaled amount, e.g. 5 × 0 =
     * 0.
     */
    private int viplv;//红包放大倍数=viplv
    private int allyingli;//历史总获得盈利
    /**
     * nowqi/nowset and nextqi/nextset are separate pairs; nothing here moves one pair into the
     * other.
     */
    private int nowqi;//当前生物期
    private int nowset;//当前盈利点数
    private int nextqi;//下个生物期
    private int nextset;//下个盈利点数
    private int jiangbilv;//中红包几率=jiangbilv
    private int jiangquan;//生物期获得奖券数量
    private int goubuy;//购买猫抓=goubuy
    /**
     * Per the note the bar length is the value times 1, so 40 gives a length of 40; no upper bound
     * is applied here.
     */
    private int yinglijindu;//点数进度条长度=1*yinglijindu

    public int getMaodou() {
        return maodou;
    }

    public void setMaodou(int maodou) {
        this.maodou = maodou;
    }

    public int getMaotime() {
        return maotime;
    }

    public void setMaotime(int maotime) {
        this.maotime = maotime;
    }

    public int getHbquan() {
        return hbquan;
    }

    public void setHbquan(int hbquan) {
        this.hbquan = hbquan;
    }

    public int getViplv() {
        return viplv;
    }

    public void setViplv(int viplv) {
        this.viplv = viplv;
    }

    public int getAllyingli() {
        return allyingli;
    }

    public void setAllyingli(int allyingli) {
        this.allyingli = allyingli;
    }

    public int getNowqi() {
        return nowqi;
    }

    public void setNowqi(int nowqi) {
        this.nowqi = nowqi;
    }

    public int getNowset() {
        return nowset;
    }

    public void setNowset(int nowset) {
        this.nowset = nowset;
    }

    public int getNextqi() {
        return nextqi;
    }

    public void setNextqi(int nextqi) {
        this.nextqi = nextqi;
    }

    public int getNextset() {
        return nextset;
    }

    public void setNextset(int nextset) {
        this.nextset = nextset;
    }

    public int getJiangbilv() {
        return jiangbilv;
    }

    public void setJiangbilv(int jiangbilv) {
        this.jiangbilv = jiangbilv;
    }

    public int getJiangquan() {
        return jiangquan;
    }

    public void setJiangquan(int jiangquan) {
        this.jiangquan = jiangquan;
    }

    public int getGoubuy() {
        return goubuy;
    }

    public void setGoubuy(int goubuy) {
        this.goubuy = goubuy;
    }

    public int getYinglijindu() {
        return yinglijindu;
    }

    public void setYinglijindu(int yinglijindu) {
        this.yinglijindu = yinglijindu;
    }
}
