/*
 * Holds four String fields, xue, duo, dead and stand, each read through a getter that never
 * returns null.
 */
package com.telrevio.zdj.ui.game.bean;

public class RoleDataBea {
    private String xue;

    private String duo;

    private String dead;

    private String stand;


    public String getStand() {
        // On null, the getter writes "" into the field before returning it. The same pattern holds
        // for the other three getters, so reading can change the object's state.
        return stand == null? stand="":stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getXue() {
        return xue == null? xue="":xue;
    }

    public void setXue(String xue) {
        this.xue = xue;
    }

    public String getDuo() {
        return duo == null? duo="":duo;
    }

    public void setDuo(String duo) {
        this.duo = duo;
    }

    public String getDead() {
        return dead == null? dead="":dead;
    }

    public void setDead(String dead) {
        this.dead = dead;
    }
}
