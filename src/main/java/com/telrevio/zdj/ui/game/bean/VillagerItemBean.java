/*
 * Describes one entry of VillagerListBean.cunlist: counts and a level as ints, display strings,
 * and money figures as doubles. It does not extend BaseBean. Every String getter substitutes a
 * default for null and stores it: sheng and bai fall back to "0", and all other strings to "". The
 * numeric fields simply start at 0.
 */
package com.telrevio.zdj.ui.game.bean;

public class VillagerItemBean {
    private int cunminmax;//剩余值
    private String clname;//嘲笑音频
    private String clid;//嘲笑id
    private int allman;//总人数
    private int lv;//等级
    private String lvpic;//头像
    /**
     * Both sheng and bai are Strings rather than ints, so tests must use "0".equals(value), not
     * ==, and not an integer comparison.
     */
    private String sheng;//胜利 0 能攻打
    private String bai;//是否可以攻打（已经攻.失败1次以上）
    /**
     * The money figures are doubles, so sums can carry binary rounding: 0.1 plus 0.2 gives
     * 0.30000000000000004. Round or format before display.
     */
    private double yuelingjine;//月领金额
    private double yuelingadd;//月领日增加
    private double yuelingloss;//月领日扣除
    private double dayjiangli;//今日奖励
    /**
     * Only the values 0, 1 and 2 are listed for this field; the setter stores any int without
     * checking.
     */
    private int showzhuli;//是否可以助力 猫1 村长2 其他0
    /**
     * Initialised to "", yet getCunzhang and getStar still guard, because their setters accept
     * null.
     */
    private String cunzhang = "";//村长头像
    private String gonggao;
    /**
     * nextstar is an int while star is a String, so comparing the two needs a conversion.
     */
    private int nextstar;
    private String star = "";

    /**
     * A missing value reads as "0", the same as the 0 case noted on the field. Any caller checking
     * for "0" treats an entry with no data like that case.
     */
    public String getSheng() {
        if (sheng == null) {
            sheng = "0";
        }
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    /**
     * Also defaults to "0" rather than "", matching sheng. A caller testing for "1" sees a null
     * bai as not matching.
     */
    public String getBai() {
        if (bai == null) {
            bai = "0";
        }
        return bai;
    }

    public void setBai(String bai) {
        this.bai = bai;
    }

    public String getGonggao() {
        if (gonggao == null) {
            gonggao = "";
        }
        return gonggao;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public int getCunminmax() {
        return cunminmax;
    }

    public void setCunminmax(int cunminmax) {
        this.cunminmax = cunminmax;
    }

    public String getClname() {
        if (clname == null) {
            clname = "";
        }
        return clname;
    }

    public void setClname(String clname) {
        this.clname = clname;
    }

    public String getClid() {
        if (clid == null) {
            clid = "";
        }
        return clid;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public int getAllman() {
        return allman;
    }

    public void setAllman(int allman) {
        this.allman = allman;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getLvpic() {
        if (lvpic == null) {
            lvpic = "";
        }
        return lvpic;
    }

    public void setLvpic(String lvpic) {
        this.lvpic = lvpic;
    }

    public double getYuelingjine() {
        return yuelingjine;
    }

    public void setYuelingjine(double yuelingjine) {
        this.yuelingjine = yuelingjine;
    }

    public double getYuelingadd() {
        return yuelingadd;
    }

    public void setYuelingadd(double yuelingadd) {
        this.yuelingadd = yuelingadd;
    }

    public double getYuelingloss() {
        return yuelingloss;
    }

    public void setYuelingloss(double yuelingloss) {
        this.yuelingloss = yuelingloss;
    }

    public double getDayjiangli() {
        return dayjiangli;
    }

    public void setDayjiangli(double dayjiangli) {
        this.dayjiangli = dayjiangli;
    }

    public int getShowzhuli() {
        return showzhuli;
    }

    public void setShowzhuli(int showzhuli) {
        this.showzhuli = showzhuli;
    }

    public String getCunzhang() {
        if (cunzhang == null) {
            cunzhang = "";
        }
        return cunzhang;
    }

    public void setCunzhang(String cunzhang) {
        this.cunzhang = cunzhang;
    }

    public String getStar() {
        if (star == null) {
            star = "";
        }
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getNextstar() {
        return nextstar;
    }

    public void setNextstar(int nextstar) {
        this.nextstar = nextstar;
    }
}
