/*
 * Holds a list of GoodsBean, a String-keyed map of GoodsbuyBean and an int ismore. The list and
 * map getters create, store and return empty collections when their fields are null, so callers
 * can iterate the list or look up keys directly without checking for null.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlindBoxFlBean extends BaseBean {

    private int ismore;
    private List<GoodsBean> goods;
    /**
     * Keys here are String, unlike the Integer keys of the avatmap fields in the other beans.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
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

    public Map<String, GoodsbuyBean> getGoodsbuy() {
        if (goodsbuy == null) {
            goodsbuy = new HashMap<>();
        }
        return goodsbuy;
    }

    public void setGoodsbuy(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }
}
