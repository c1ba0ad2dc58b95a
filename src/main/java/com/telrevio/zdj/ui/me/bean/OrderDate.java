/*
 * Describes one order mostly as String fields initialized to empty strings, plus the int fields
 * addressid, yunfei and mhid. It implements Serializable, so an instance can be passed whole
 * wherever Java serialization is used. Getters return fields unchanged with no null checks, so the
 * empty defaults hold only until a setter or parser stores null.
 */
package com.telrevio.zdj.ui.me.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field makes earlier serialized forms incompatible.
 */
public class OrderDate implements Serializable{
    private String oid="";//订单id
    private String orderno="";
    private int addressid;
    /**
     * Status values are strings, so compare them with equals("1") rather than ==; "" is the value
     * before anything is set.
     */
    private String ispay="";//0待付款，1已付款，-1用户取消订单
    private String paytime="";
    private String payshop="";
    private String isfa="";
    private String fatime="";
    /**
     * totalqty and buynum are separate strings, and neither is derived from the other here.
     */
    private String totalqty="";//这个是开的箱数
    private String kddhao="";
    private String over="";//1已收货

    private String buynum="";//购买的盒数
    /**
     * gid and sid are strings while addressid and mhid are ints, so keys built from them differ in
     * type; OrderAllBean's maps, for example, are keyed by Integer.
     */
    private String gid="";
    private String sid="";

    /**
     * xing is a string flag, so test it with equals; "0" and the default "" are different values.
     */
    private String xing="";//0不省 1，省
    private String isdel="";

    private String guoqi="";
    private String addtime="";

    /**
     * yunfei and mhid are ints that default to 0 rather than to empty strings.
     */
    private int yunfei;

    private int mhid;

    public int getMhid() {
        return mhid;
    }

    public void setMhid(int mhid) {
        this.mhid = mhid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getGuoqi() {
        return guoqi;
    }

    public void setGuoqi(String guoqi) {
        this.guoqi = guoqi;
    }
    public int getYunfei() {
        return yunfei;
    }

    public void setYunfei(int yunfei) {
        this.yunfei = yunfei;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getAddressid() {
        return addressid;
    }

    public void setAddressid(int addressid) {
        this.addressid = addressid;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getPayshop() {
        return payshop;
    }

    public void setPayshop(String payshop) {
        this.payshop = payshop;
    }

    public String getIsfa() {
        return isfa;
    }

    public void setIsfa(String isfa) {
        this.isfa = isfa;
    }

    public String getFatime() {
        return fatime;
    }

    public void setFatime(String fatime) {
        this.fatime = fatime;
    }

    public String getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(String totalqty) {
        this.totalqty = totalqty;
    }

    public String getKddhao() {
        return kddhao;
    }

    public void setKddhao(String kddhao) {
        this.kddhao = kddhao;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
