/*
 * Carries an ismore flag, a string-keyed map of GoodsbuyBean and a list of GoodsBean on top of
 * BaseBean. Both collection getters swap a null field for a new empty HashMap or ArrayList and
 * keep it, so callers may add entries straight to the result.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTypeBean extends BaseBean {

    private int ismore;

    private Map<String, GoodsbuyBean> goodsbuy;
    private List<GoodsBean> goods;

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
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

    public List<GoodsBean> getGoods() {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
