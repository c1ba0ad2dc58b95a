/*
 * Holds five string fields: stand, xue, duo, dead and single. Each starts as "", and each getter
 * turns a null back into a stored "". toString prints the fields under the label DiBean.
 */
package com.telrevio.zdj.ui.game.bean;

public class GameDiRenBean {

    /**
     * stand :
     * xue :
     * duo :
     * dead :
     * single :
     */

    private String stand = "";
    private String xue = "";
    private String duo = "";
    private String dead = "";
    private String single = "";

    public String getStand() {
        if (stand==null){
            stand="";
        }
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getXue() {
        if (xue==null){
            xue="";
        }
        return xue;
    }

    public void setXue(String xue) {
        this.xue = xue;
    }

    public String getDuo() {
        if (duo==null){
            duo="";
        }
        return duo;
    }

    public void setDuo(String duo) {
        this.duo = duo;
    }

    public String getDead() {
        if (dead==null){
            dead="";
        }
        return dead;
    }

    public void setDead(String dead) {
        this.dead = dead;
    }

    public String getSingle() {
        if (single==null){
            single="";
        }
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    @Override
    public String toString() {
        // toString reads the fields directly rather than through the getters, so a field set to
        // null prints as null, not as an empty string.
        return "DiBean{" +
                "stand='" + stand + '\'' +
                ", xue='" + xue + '\'' +
                ", duo='" + duo + '\'' +
                ", dead='" + dead + '\'' +
                ", single='" + single + '\'' +
                '}';
    }

}
