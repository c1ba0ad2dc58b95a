/*
 * Holds the nested details read through VillageStandToBean.getInfo: ints for attacks left, colors,
 * stars, level and shouid, plus two strings. Unlike most beans here it does not extend BaseBean.
 * Only the two string getters guard against null, returning and storing ""; every int defaults to
 * 0.
 */
package com.telrevio.zdj.ui.game.bean;

public class VillageStandToInfoBean {
    private int gongjileft;//剩余攻击次数
    private int my;//我方主力棋子颜色
    private int mystar;//我方等级
    private int his;//对方主力棋子颜色
    private int hisstar;//对方等级
    private String hisclname;//对方嘲笑音效
    private int hislv;//对方等级
    private String hislvpic;//对方头像 谁在攻我 用
    private int shouid;

    public int getShouid() {
        return shouid;
    }

    public void setShouid(int shouid) {
        this.shouid = shouid;
    }

    public int getGongjileft() {
        return gongjileft;
    }

    public void setGongjileft(int gongjileft) {
        this.gongjileft = gongjileft;
    }

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
    }

    public int getMystar() {
        return mystar;
    }

    public void setMystar(int mystar) {
        this.mystar = mystar;
    }

    public int getHis() {
        return his;
    }

    public void setHis(int his) {
        this.his = his;
    }

    public int getHisstar() {
        return hisstar;
    }

    public void setHisstar(int hisstar) {
        this.hisstar = hisstar;
    }

    /**
     * Turns a null value into "" and keeps it, so callers can test isEmpty() instead of checking
     * for null. getHislvpic does the same.
     */
    public String getHisclname() {
        if (hisclname == null) {
            hisclname = "";
        }
        return hisclname;
    }

    public void setHisclname(String hisclname) {
        this.hisclname = hisclname;
    }

    public int getHislv() {
        return hislv;
    }

    public void setHislv(int hislv) {
        this.hislv = hislv;
    }

    public String getHislvpic() {
        if (hislvpic == null) {
            hislvpic = "";
        }
        return hislvpic;
    }

    public void setHislvpic(String hislvpic) {
        this.hislvpic = hislvpic;
    }
}
