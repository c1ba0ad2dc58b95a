/*
 * Holds one stage's settings: several int counters, a background string, progress values, twelve
 * ce ints, a recovery time and the benpao string. Unlike the other beans here it does not extend
 * BaseBean. The only null guard is in getBenpao, which turns null into "" and stores it. The other
 * getters return fields unchanged, so getBeijing can return null if setBeijing was given null.
 */
package com.telrevio.zdj.ui.game.bean;

public class GuankaBean {
    /**
     * Counts read as plain ints; an absent value stays at the Java default of 0.
     */
    private int mx;
    private int dx;
    private int dn;
    private int jn;
    private int hh;//boss
    /**
     * Starts as "", but getBeijing has no null guard, so setBeijing(null) makes it return null.
     */
    private String beijing = "";
    private int allmx;
    private int alldx;
    /**
     * An int progress value; no range is enforced in this class.
     */
    private int lvjindu; //绿野进度
    private int ce1;//测试
    /**
     * ce2 to ce12 follow the same pattern as ce1: plain ints defaulting to 0, with no checks.
     */
    private int ce2;
    private int ce3;
    private int ce4;
    private int ce5;
    private int ce6;
    private int ce7;
    private int ce8;
    private int ce9;
    private int ce10;
    private int ce11;
    private int ce12;
    /**
     * Plain int; setNladdmiao accepts any value, including zero or negative.
     */
    private int nladdmiao;//怒气恢复时间
    /**
     * The only String field with a null guard in its getter.
     */
    private String benpao = "";

    /**
     * Turns null into "" and writes it back, so later reads also see "".
     */
    public String getBenpao() {
        if (benpao == null)
            benpao = "";
        return benpao;
    }

    public void setBenpao(String benpao) {
        this.benpao = benpao;
    }

    public int getMx() {
        return mx;
    }

    public void setMx(int mx) {
        this.mx = mx;
    }

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public int getDn() {
        return dn;
    }

    public void setDn(int dn) {
        this.dn = dn;
    }

    public int getJn() {
        return jn;
    }

    public void setJn(int jn) {
        this.jn = jn;
    }

    public int getHh() {
        return hh;
    }

    public void setHh(int hh) {
        this.hh = hh;
    }

    /**
     * Returns the field as it is, with no null-to-"" step, unlike getBenpao.
     */
    public String getBeijing() {
        return beijing;
    }

    public void setBeijing(String beijing) {
        this.beijing = beijing;
    }

    public int getAllmx() {
        return allmx;
    }

    public void setAllmx(int allmx) {
        this.allmx = allmx;
    }

    public int getAlldx() {
        return alldx;
    }

    public void setAlldx(int alldx) {
        this.alldx = alldx;
    }

    public int getLvjindu() {
        return lvjindu;
    }

    public void setLvjindu(int lvjindu) {
        this.lvjindu = lvjindu;
    }

    public int getNladdmiao() {
        return nladdmiao;
    }

    public void setNladdmiao(int nladdmiao) {
        this.nladdmiao = nladdmiao;
    }

    public int getCe1() {
        return ce1;
    }

    public void setCe1(int ce1) {
        this.ce1 = ce1;
    }

    public int getCe2() {
        return ce2;
    }

    public void setCe2(int ce2) {
        this.ce2 = ce2;
    }

    public int getCe3() {
        return ce3;
    }

    public void setCe3(int ce3) {
        this.ce3 = ce3;
    }

    public int getCe4() {
        return ce4;
    }

    public void setCe4(int ce4) {
        this.ce4 = ce4;
    }

    public int getCe5() {
        return ce5;
    }

    public void setCe5(int ce5) {
        this.ce5 = ce5;
    }

    public int getCe6() {
        return ce6;
    }

    public void setCe6(int ce6) {
        this.ce6 = ce6;
    }

    public int getCe7() {
        return ce7;
    }

    public void setCe7(int ce7) {
        this.ce7 = ce7;
    }

    public int getCe8() {
        return ce8;
    }

    public void setCe8(int ce8) {
        this.ce8 = ce8;
    }

    public int getCe9() {
        return ce9;
    }

    public void setCe9(int ce9) {
        this.ce9 = ce9;
    }

    public int getCe10() {
        return ce10;
    }

    public void setCe10(int ce10) {
        this.ce10 = ce10;
    }

    public int getCe11() {
        return ce11;
    }

    public void setCe11(int ce11) {
        this.ce11 = ce11;
    }

    public int getCe12() {
        return ce12;
    }

    public void setCe12(int ce12) {
        this.ce12 = ce12;
    }

    /**
     * Prints every field except benpao; hh and nladdmiao are wrapped in quotes although they are
     * ints.
     */
    @Override
    public String toString() {
        return "GuankaBean{" +
                ", mx=" + mx +
                ", dx=" + dx +
                ", dn=" + dn +
                ", jn=" + jn +
                ", hh='" + hh + '\'' +
                ", beijing='" + beijing + '\'' +
                ", allmx=" + allmx +
                ", alldx=" + alldx +
                ", lvjindu=" + lvjindu +
                ", nladdmiao='" + nladdmiao + '\'' +
                ", ce1=" + ce1 +
                ", ce2=" + ce2 +
                ", ce3=" + ce3 +
                ", ce4=" + ce4 +
                ", ce5=" + ce5 +
                ", ce6=" + ce6 +
                ", ce7=" + ce7 +
                ", ce8=" + ce8 +
                ", ce9=" + ce9 +
                ", ce10=" + ce10 +
                ", ce11=" + ce11 +
                ", ce12=" + ce12 +
                '}';
    }
}
