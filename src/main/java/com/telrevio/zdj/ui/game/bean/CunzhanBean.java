/*
 * Holds six string values: begintm, endtm and qinum, and the matching nextbegin, nextend and
 * nextqinum. Getters for qinum and for the next-prefixed fields swap null for a stored default.
 * begintm and endtm are returned exactly as they were set, null included.
 */
package com.telrevio.zdj.ui.game.bean;

public class CunzhanBean{

    /**
     * begintm : 1555867200
     * nextbegin : 斗场战火1分18...
     * endtm : 1558284000
     * qinum : 0
     */

    private String begintm;
    private String nextbegin;
    private String endtm;
    private String qinum;

    private String nextend;
    private String nextqinum;

    public String getNextbegin() {
        // The text fields nextbegin and nextend fall back to the empty string, while qinum and
        // nextqinum below fall back to "0".
        if (nextbegin==null){
            nextbegin="";
        }
        return nextbegin;
    }

    public void setNextbegin(String nextbegin) {
        this.nextbegin = nextbegin;
    }

    public String getNextend() {
        if (nextend==null){
            nextend="";
        }
        return nextend;
    }

    public void setNextend(String nextend) {
        this.nextend = nextend;
    }

    public String getQinum() {
        if (qinum==null){
            qinum="0";
        }
        return qinum;
    }

    public void setQinum(String qinum) {
        this.qinum = qinum;
    }

    /**
     * There is no null guard here, unlike the getters above, so a caller that parses begintm or
     * endtm must handle null itself.
     */
    public String getBegintm() {
        return begintm;
    }

    public void setBegintm(String begintm) {
        this.begintm = begintm;
    }


    public String getEndtm() {
        return endtm;
    }

    public void setEndtm(String endtm) {
        this.endtm = endtm;
    }

    public String getNextqinum() {
        if (nextqinum==null){
            nextqinum="0";
        }
        return nextqinum;
    }

    public void setNextqinum(String nextqinum) {
        this.nextqinum = nextqinum;
    }
}
