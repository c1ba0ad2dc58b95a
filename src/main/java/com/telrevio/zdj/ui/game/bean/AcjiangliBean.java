/*
 * Data holder on BaseBean with an int flag, a GoodsbuyBean map keyed by string and a GoodsBean
 * list. Both collection getters return a non-null container.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcjiangliBean extends BaseBean {
    private int ismore;
    private Map<String,GoodsbuyBean> goodsbuy;
    private List<GoodsBean> goods;

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    /**
     * An empty map created here is stored in the field, so entries put through it stay in the
     * bean. After setGoodsbuy(null), the next call builds a fresh empty map.
     */
    public Map<String,GoodsbuyBean>  getGoodsbuy() {
        if(goodsbuy==null){
            goodsbuy=new HashMap<String,GoodsbuyBean>();
        }
        return goodsbuy;
    }

    public void setGoodsbuy(Map<String,GoodsbuyBean> goodsbuy) {
        this.goodsbuy = goodsbuy;
    }

    /**
     * Same lazy pattern as getGoodsbuy, with an ArrayList.
     */
    public List<GoodsBean> getGoods() {
        if(goods==null){
            goods=new ArrayList<>();
        }
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
