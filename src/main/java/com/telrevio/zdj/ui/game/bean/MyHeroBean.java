/*
 * Process-wide holder of the player's hero level, move speed and skill, health and name maps,
 * reached through a static instance created when the class loads. MyInfoBean writes the level into
 * it from setLv and the speed from setMyYsd. getMyGif looks up names by string key. Maps are
 * created lazily by their getters, but getMyGif reads the field directly.
 */
package com.telrevio.zdj.ui.game.bean;

import java.util.HashMap;
import java.util.Map;

public class MyHeroBean {

    private int myLv;//我的英雄
    private int ysd;//英雄移速度
    private Map<Integer,String> myjinengpai;//我的技能牌名称（左下角）
    private Map<Integer,String> myjineng;//我的技能名称（左下角）
    private Map<Integer,Integer> jgxuezhen;//英雄攻击血量(左下角的值)
    private Map<Integer,Integer> jgxuetm;//英雄血条特征点数（左下角的值）
    private Map<String,String> my;//我的英雄英雄名称（左下角）
    /**
     * Created eagerly, so getInstance never returns null unless setInstance is given null;
     * setInstance swaps the object, and references obtained earlier keep pointing at the old one.
     */
    private static MyHeroBean instance = new MyHeroBean();

    private MyHeroBean() {
    }

    public static MyHeroBean getInstance() {
        return instance;
    }

    public static void setInstance(MyHeroBean instance) {
        MyHeroBean.instance = instance;
    }

    public Map<String, String> getMy() {
        if (my==null){
            my = new HashMap<>();
        }
        return my;
    }

    public void setMy(Map<String, String> my) {
        this.my = my;
    }

    /**
     * Returns "" when my is null or lacks the key, without creating the map; a key that is present
     * with a null value returns null.
     */
    public String getMyGif(String webSocketGifBean){
        if (my!=null&&my.containsKey(webSocketGifBean)){
            return my.get(webSocketGifBean);
        }
        return "";
    }


    public int getMyLv() {
        return myLv;
    }

    public void setMyLv(int myLv) {
        this.myLv = myLv;
    }


    public int getYsd() {
        return ysd;
    }

    public void setYsd(int ysd) {
        this.ysd = ysd;
    }

    public Map<Integer, String> getMyjinengpai() {
        if (myjinengpai==null){
            myjinengpai = new HashMap<>();
        }
        return myjinengpai;
    }

    public void setMyjinengpai(Map<Integer, String> myjinengpai) {
        this.myjinengpai = myjinengpai;
    }

    public Map<Integer, String> getMyjineng() {
        if (myjineng==null){
            myjineng = new HashMap<>();
        }
        return myjineng;
    }

    public void setMyjineng(Map<Integer, String> myjineng) {
        this.myjineng = myjineng;
    }

    public Map<Integer, Integer> getJgxuezhen() {
        if (jgxuezhen==null){
            jgxuezhen = new HashMap<>();
        }
        return jgxuezhen;
    }

    public void setJgxuezhen(Map<Integer, Integer> jgxuezhen) {
        this.jgxuezhen = jgxuezhen;
    }

    public Map<Integer, Integer> getJgxuetm() {
        if (jgxuetm==null){
            jgxuetm = new HashMap<>();
        }
        return jgxuetm;
    }

    public void setJgxuetm(Map<Integer, Integer> jgxuetm) {
        this.jgxuetm = jgxuetm;
    }
}
