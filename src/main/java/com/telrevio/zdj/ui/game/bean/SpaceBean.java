/*
 * Holds two Strings, two ints and three doubles, with plain getters and setters and no defaults.
 * Unset Strings therefore come back as null and unset numbers as 0 or 0.0.
 */
package com.telrevio.zdj.ui.game.bean;

public class SpaceBean {
    private String baidiantip;
    private String baidianalltip;
    /**
     * keti, hbmy and yaonum are doubles, so a value like 0.1 is stored in binary floating point:
     * 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3. The ints sldizi1 and sldizikuosan
     * hold whole numbers only.
     */
    private double keti;
    private int sldizi1;
    private int sldizikuosan;
    private double hbmy;
    private double yaonum;

    public String getBaidiantip() {
        return baidiantip;
    }

    public void setBaidiantip(String baidiantip) {
        this.baidiantip = baidiantip;
    }

    public String getBaidianalltip() {
        return baidianalltip;
    }

    public void setBaidianalltip(String baidianalltip) {
        this.baidianalltip = baidianalltip;
    }

    public double getKeti() {
        return keti;
    }

    public void setKeti(double keti) {
        this.keti = keti;
    }

    public int getSldizi1() {
        return sldizi1;
    }

    public void setSldizi1(int sldizi1) {
        this.sldizi1 = sldizi1;
    }

    public int getSldizikuosan() {
        return sldizikuosan;
    }

    public void setSldizikuosan(int sldizikuosan) {
        this.sldizikuosan = sldizikuosan;
    }

    public double getHbmy() {
        return hbmy;
    }

    public void setHbmy(double hbmy) {
        this.hbmy = hbmy;
    }

    public double getYaonum() {
        return yaonum;
    }

    public void setYaonum(double yaonum) {
        this.yaonum = yaonum;
    }
}
