/*
 * Holds one skill entry: two image strings whose getters substitute and store "" when unset, and
 * two int counts read as stored.
 */
package com.telrevio.zdj.ui.game.bean;

public class JinengchBean {

    private String jinengpai;//技能牌图片
    private String jineng;//英雄技能画图部分
    private int xuezhen;//特征点数
    /**
     * Both ints default to 0, so an unset hit count reads as zero hits rather than one.
     */
    private int xuetime;//英雄技能是几连击，

    public String getJinengpai() {
        if (jinengpai==null){
            jinengpai = "";
        }
        return jinengpai;
    }

    public void setJinengpai(String jinengpai) {
        this.jinengpai = jinengpai;
    }

    public String getJineng() {
        if (jineng==null){
            jineng = "";
        }
        return jineng;
    }

    public void setJineng(String jineng) {
        this.jineng = jineng;
    }

    public int getXuezhen() {
        return xuezhen;
    }

    public void setXuezhen(int xuezhen) {
        this.xuezhen = xuezhen;
    }

    public int getXuetime() {
        return xuetime;
    }

    public void setXuetime(int xuetime) {
        this.xuetime = xuetime;
    }
}
