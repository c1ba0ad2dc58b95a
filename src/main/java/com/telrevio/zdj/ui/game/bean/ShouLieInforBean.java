/*
 * Holds four String fields and four int fields for one display. Every String starts as "", and its
 * getter replaces a null set later with "" and stores that. The ints read as 0 when unset.
 */
package com.telrevio.zdj.ui.game.bean;

public class ShouLieInforBean {
    private String slwlv = "";

    private String authone = "";

    private String authtwo = "";

    private int maolv;

    private String maobg = "";

    /**
     * lefttime, maofenhong and allgongxian pass through their setters with no range check, so
     * negative values are kept as given.
     */
    private int lefttime;

    private int maofenhong;

    private int allgongxian;

    public String getSlwlv() {
        return slwlv == null? slwlv ="" :slwlv;
    }

    public void setSlwlv(String slwlv) {
        this.slwlv = slwlv;
    }

    /**
     * The null check writes back into the field, so even a plain read can change the object the
     * first time after a null was set.
     */
    public String getAuthone() {
        return authone == null ? authone = "" :authone;
    }

    public void setAuthone(String authone) {
        this.authone = authone;
    }

    public String getAuthtwo() {
        return authtwo == null ?authtwo = "" : authtwo;
    }

    public void setAuthtwo(String authtwo) {
        this.authtwo = authtwo;
    }

    public int getMaolv() {
        return maolv;
    }

    public void setMaolv(int maolv) {
        this.maolv = maolv;
    }

    public String getMaobg() {
        return maobg == null ? maobg ="" : maobg;
    }

    public void setMaobg(String maobg) {
        this.maobg = maobg;
    }

    public int getLefttime() {
        return lefttime;
    }

    public void setLefttime(int lefttime) {
        this.lefttime = lefttime;
    }

    public int getMaofenhong() {
        return maofenhong;
    }

    public void setMaofenhong(int maofenhong) {
        this.maofenhong = maofenhong;
    }

    public int getAllgongxian() {
        return allgongxian;
    }

    public void setAllgongxian(int allgongxian) {
        this.allgongxian = allgongxian;
    }
}
