/*
 * Holds four int counters, uuid, sheng, bai and star, behind plain getters and setters; every
 * field starts at 0, so an unset bean reads as all zeros.
 */
package com.telrevio.zdj.ui.game.bean;

public class CombatZhanListBean  {

    /**
     * sheng : 0
     * bai : 0
     */

    private int uuid;
    private int sheng;
    private int bai;

    private int star;


    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public int getSheng() {
        return sheng;
    }

    public void setSheng(int sheng) {
        this.sheng = sheng;
    }

    public int getBai() {
        return bai;
    }

    public void setBai(int bai) {
        this.bai = bai;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
