/*
 * Wraps one GoodsBean and a string-keyed map of GoodsbuyBean on top of BaseBean. Both getters
 * create and store an empty value when the field is null, so getGoods() on an unset bean returns a
 * new GoodsBean whose numeric fields read 0.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class SingleGoodMes extends BaseBean {

    private GoodsBean goods;

    private Map<String, GoodsbuyBean> goodsbuy;

    public GoodsBean getGoods() {
        if (goods == null){
            goods = new GoodsBean();
        }
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public Map<String, GoodsbuyBean> getGoodsbuy() {
        if (goodsbuy == null){
            goodsbuy = new HashMap<>();
        }
        return goodsbuy;
    }

    public void setGoodsbuy(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }
}
