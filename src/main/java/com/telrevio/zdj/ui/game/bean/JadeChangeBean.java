/*
 * Holds one page of goods with a string-keyed map of purchase records and a flag for further
 * pages; the list and map getters create and keep empty instances, so callers never receive null
 * from them.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JadeChangeBean extends BaseBean {

    /**
     * An unset flag reads 0, which is neither 1 nor 2.
     */
    private int ismore;//1还有跟多数据 2没有更多
    private List<GoodsBean> goods;
    private Map<String,GoodsbuyBean> goodsbuy;

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public Map<String, GoodsbuyBean> getGoodsbuy() {
        if (goodsbuy==null){
            goodsbuy = new HashMap<>();
        }
        return goodsbuy;
    }

    public void setGoodsbuy(Map<String, GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }

    public List<GoodsBean> getGoods() {
        if (goods==null){
            goods = new ArrayList<>();
        }
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
