/*
 * Extends BaseBean with an int ismore, a String-keyed map of GoodsbuyBean, and a list of
 * GoodsBean; both value types come from the trace bean package.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SilverGoodBean extends BaseBean {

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
        // Both collection getters create and store an empty HashMap or ArrayList when the field is
        // null, so callers get the same mutable object on every call. Lookups in goodsbuy need
        // String keys.
        return goodsbuy == null? goodsbuy = new HashMap<>() : goodsbuy;
    }

    public void setGoodsbuy(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }

    public List<GoodsBean> getGoods() {
        return goods == null? goods = new ArrayList<>() : goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
