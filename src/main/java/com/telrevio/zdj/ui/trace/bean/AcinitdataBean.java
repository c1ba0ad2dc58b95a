/*
 * Holds a payload on top of BaseBean made of int flags, a string-keyed map of GoodsbuyBean, lists
 * of AdpicBean, GoodsBean and LunboBean, an addimg string and a SpeanBean. Each getter for an
 * object field swaps a null for an empty container, an empty string or a new SpeanBean, and stores
 * it. Callers can then read or add to the result without null checks. A setter stores whatever it
 * is given, null included, and the next getter call turns that null back into an empty value.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcinitdataBean extends BaseBean {
    private int myid;
    private int ismore;
    private Map<String, GoodsbuyBean> goodsbuy;

    private List<AdpicBean> adpic;
    private String addimg;
    private int istest;
    private List<GoodsBean> goods;

    private List<GoodsBean> newsgoods;

    private SpeanBean space;
    private List<LunboBean> lunbo;

    private int gamehide;

    public int getGamehide() {
        return gamehide;
    }

    public void setGamehide(int gamehide) {
        this.gamehide = gamehide;
    }

    /**
     * The created list is kept in the field, so items added to the returned list are seen by every
     * later call until setNewsgoods replaces it.
     */
    public List<GoodsBean> getNewsgoods() {
        if (newsgoods == null) {
            newsgoods = new ArrayList<>();
        }
        return newsgoods;
    }

    public void setNewsgoods(List<GoodsBean> newsgoods) {
        this.newsgoods = newsgoods;
    }

    public int getMyid() {
        return myid;
    }

    public void setMyid(int myid) {
        this.myid = myid;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    /**
     * On a fresh bean, getGoodsbuy().put(k, b) writes into the map this call just created, so a
     * later getGoodsbuy().get(k) returns b.
     */
    public Map<String, GoodsbuyBean> getGoodsbuy() {
        if (goodsbuy == null) {
            goodsbuy = new HashMap<>();
        }
        return goodsbuy;
    }

    public void setGoodsbuy(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }

    public List<AdpicBean> getAdpic() {
        if (adpic == null) {
            adpic = new ArrayList<>();
        }
        return adpic;
    }

    public void setAdpic(List<AdpicBean> adpic) {
        this.adpic = adpic;
    }

    /**
     * An unset or null addimg reads as the empty string, and that empty string is then stored in
     * the field.
     */
    public String getAddimg() {
        if (addimg == null) {
            addimg = "";
        }
        return addimg;
    }

    public void setAddimg(String addimg) {
        this.addimg = addimg;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public List<GoodsBean> getGoods() {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A missing space yields a newly constructed SpeanBean, stored so that repeated calls return
     * the same instance.
     */
    public SpeanBean getSpace() {
        if (space == null) {
            space = new SpeanBean();
        }
        return space;
    }

    public void setSpace(SpeanBean space) {
        this.space = space;
    }

    public List<LunboBean> getLunbo() {
        if (lunbo == null) {
            lunbo = new ArrayList<>();
        }
        return lunbo;
    }

    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a field that was never
        // fetched prints as null, and calling toString creates no defaults.
        return "AcinitdataBean{" +
                "myid=" + myid +
                ", ismore=" + ismore +
                ", goodsbuy=" + goodsbuy +
                ", adpic=" + adpic +
                ", addimg='" + addimg + '\'' +
                ", istest=" + istest +
                ", goods=" + goods +
                ", space=" + space +
                ", lunbo=" + lunbo +
                '}';
    }
}
