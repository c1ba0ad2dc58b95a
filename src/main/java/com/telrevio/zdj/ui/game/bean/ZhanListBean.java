/*
 * Describes one list row with four strings and an int win; it does not extend BaseBean. Each
 * string getter turns null into "" and stores it, so bgtm and endtm read as empty rather than null
 * when absent. win reads 0 when absent.
 */
package com.telrevio.zdj.ui.game.bean;

public class ZhanListBean {
    private String bgtm;
    private String endtm;
    private int win;
    private String id;
    private String qiflag;

    public String getQiflag() {
        if (qiflag == null) {
            qiflag = "";
        }
        return qiflag;
    }

    public void setQiflag(String qiflag) {
        this.qiflag = qiflag;
    }

    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBgtm() {
        if (bgtm == null) {
            bgtm = "";
        }
        return bgtm;
    }

    public void setBgtm(String bgtm) {
        this.bgtm = bgtm;
    }

    public String getEndtm() {
        if (endtm == null) {
            endtm = "";
        }
        return endtm;
    }

    public void setEndtm(String endtm) {
        this.endtm = endtm;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
