/*
 * Holder for an int jid and two strings, pai and pgif, all set through the one constructor; with
 * no no-argument constructor, each instance must supply all three.
 */
package com.telrevio.zdj.bean;

public class JInengPaiEvent {
    private int jid;
    private String pai;
    private String pgif;

    public String getPgif() {
        return pgif;
    }

    public void setPgif(String pgif) {
        this.pgif = pgif;
    }

    public JInengPaiEvent(int jid, String pai, String pgif) {
        this.jid = jid;
        this.pai = pai;
        this.pgif = pgif;
    }

    public int getJid() {
        return jid;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }

    public String getPai() {
        return pai;
    }

    public void setPai(String pai) {
        this.pai = pai;
    }
}
