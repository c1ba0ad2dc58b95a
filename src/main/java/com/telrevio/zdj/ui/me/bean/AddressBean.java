/*
 * Carries one address as seven strings that start empty, so a field the reply omits reads as empty
 * rather than null. Serializable lets the whole object travel in an Intent or Bundle between
 * screens.
 */
package com.telrevio.zdj.ui.me.bean;

import java.io.Serializable;

/**
 * Delivery address of an order or a blind box; aid "0" means none.
 */
public class AddressBean implements Serializable {
    private String aid = "";
    private String linkman = "";
    private String mobile = "";
    private String province = "";
    private String city = "";
    private String quyu = "";
    private String street = "";

    public String getAid() {
        return aid;
    }

    /**
     * Setters store whatever they are given, so passing null replaces the empty default with null
     * and later reads return null.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQuyu() {
        return quyu;
    }

    public void setQuyu(String quyu) {
        this.quyu = quyu;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
