/*
 * Holds the int totals allhx, allmx, hx and mx, twelve int slots mc1 through mc12, and the string
 * hh. Only getHh guards against null, and it stores an empty string in place of null. Every int
 * field starts at 0, so a slot missing from the data reads as 0.
 */
package com.telrevio.zdj.ui.game.bean;

public class DuizhanBean {

    /**
     * mx : 30
     * allhx : 7540
     * hx : 11884
     * allmx : 4040
     * mc12 : 0
     * mc11 : 0
     * mc10 : 0
     * hh : 10007^10025^10006^10036
     * mc9 : 0
     * mc8 : 0
     * mc7 : 0
     * mc6 : 0
     * mc5 : 0
     * mc4 : 150
     * mc3 : 234
     */

    private int allhx;
    private int allmx;
    private int hx;
    private int mx;
    /**
     * The sample shows several numbers joined by '^', so code that reads hh must split on that
     * character. String.split takes a regex, so the '^' has to be escaped. After getHh, a missing
     * value is "", and splitting "" gives one empty element rather than none.
     */
    private String hh;//多伤害id
    /**
     * mc1 and mc2 are absent from the sample above but appear in the duizhan sample in
     * FightInitBean; they are filled when present and stay 0 otherwise.
     */
    private int mc1;
    private int mc2;


    private int mc3;

    private int mc4;
    private int mc5;
    private int mc6;
    private int mc7;
    private int mc8;
    private int mc9;
    private int mc10;
    private int mc11;
    private int mc12;

    public String getHh() {
        // Because the "" is stored, repeated calls return the same empty string and never null.
        if (hh==null){
            hh="";
        }
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public int getAllhx() {
        return allhx;
    }

    public void setAllhx(int allhx) {
        this.allhx = allhx;
    }

    public int getAllmx() {
        return allmx;
    }

    public void setAllmx(int allmx) {
        this.allmx = allmx;
    }

    public int getHx() {
        return hx;
    }

    public void setHx(int hx) {
        this.hx = hx;
    }

    public int getMx() {
        return mx;
    }

    public void setMx(int mx) {
        this.mx = mx;
    }

    public int getMc1() {
        return mc1;
    }

    public void setMc1(int mc1) {
        this.mc1 = mc1;
    }

    public int getMc2() {
        return mc2;
    }

    public void setMc2(int mc2) {
        this.mc2 = mc2;
    }

    public int getMc3() {
        return mc3;
    }

    public void setMc3(int mc3) {
        this.mc3 = mc3;
    }

    public int getMc4() {
        return mc4;
    }

    public void setMc4(int mc4) {
        this.mc4 = mc4;
    }

    public int getMc5() {
        return mc5;
    }

    public void setMc5(int mc5) {
        this.mc5 = mc5;
    }

    public int getMc6() {
        return mc6;
    }

    public void setMc6(int mc6) {
        this.mc6 = mc6;
    }

    public int getMc7() {
        return mc7;
    }

    public void setMc7(int mc7) {
        this.mc7 = mc7;
    }

    public int getMc8() {
        return mc8;
    }

    public void setMc8(int mc8) {
        this.mc8 = mc8;
    }

    public int getMc9() {
        return mc9;
    }

    public void setMc9(int mc9) {
        this.mc9 = mc9;
    }

    public int getMc10() {
        return mc10;
    }

    public void setMc10(int mc10) {
        this.mc10 = mc10;
    }

    public int getMc11() {
        return mc11;
    }

    public void setMc11(int mc11) {
        this.mc11 = mc11;
    }

    public int getMc12() {
        return mc12;
    }

    public void setMc12(int mc12) {
        this.mc12 = mc12;
    }
}
