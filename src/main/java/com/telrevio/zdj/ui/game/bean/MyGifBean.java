/*
 * Holds five animation image strings for one character; each getter replaces a missing value with
 * "" and stores it, so none of them returns null.
 */
package com.telrevio.zdj.ui.game.bean;

public class MyGifBean {

    /**
     * No frame is checked against the others, so a bean can hold a stand frame while its dead
     * frame is empty.
     */
    private String stand;//站立画面
    private String xue;//中招画面
    private String duo;//躲画面
    private String dead;//死亡画面
    private String run;//跑场画面

    public String getStand() {
        if (stand==null){
            stand = "";
        }
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getXue() {
        if (xue==null){
            xue = "";
        }
        return xue;
    }

    public void setXue(String xue) {
        this.xue = xue;
    }

    public String getDuo() {
        if (duo==null){
            duo = "";
        }
        return duo;
    }

    public void setDuo(String duo) {
        this.duo = duo;
    }

    public String getDead() {
        if (dead==null){
            dead = "";
        }
        return dead;
    }

    public void setDead(String dead) {
        this.dead = dead;
    }

    public String getRun() {
        if (run==null){
            run = "";
        }
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }
}
