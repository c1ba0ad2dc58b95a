/*
 * Plain holder, not a BaseBean, of a long, three ints, a double and four strings. Each string
 * starts empty, and its getter turns a stored null back into an empty string, so string getters
 * return non-null values.
 */
package com.telrevio.zdj.ui.game.bean;

public class BuyBean {

    /**
     * Declared long rather than int, so it holds values beyond the int range.
     */
    private long lefttime;

    private int bid;
    private int dizi;
    /**
     * A double uses binary floating point, so an amount such as 0.1 is not held exactly.
     */
    private double jine;
    private int flag;
    private String dateline="";
    private String headpic="";
    private String losstm="";
    private String tiqutm="";

    public long getLefttime() {
        return lefttime;
    }

    public void setLefttime(long lefttime) {
        this.lefttime = lefttime;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDateline() {
        // The replacement is stored, so after setDateline(null) the first get writes the empty
        // string back into the field.
        if(dateline==null){
            dateline="";

        }
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getHeadpic() {
        if(headpic==null){
            headpic="";
        }
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public double getJine() {
        return jine;
    }

    public void setJine(double jine) {
        this.jine = jine;
    }

    public int getDizi() {
        return dizi;
    }

    public void setDizi(int dizi) {
        this.dizi = dizi;
    }

    public String getLosstm() {
        if (losstm==null){
            losstm="";
        }
        return losstm;
    }

    public void setLosstm(String losstm) {
        this.losstm = losstm;
    }

    public String getTiqutm() {
        if (tiqutm==null){
            tiqutm="";
        }
        return tiqutm;
    }

    public void setTiqutm(String tiqutm) {
        this.tiqutm = tiqutm;
    }
}
