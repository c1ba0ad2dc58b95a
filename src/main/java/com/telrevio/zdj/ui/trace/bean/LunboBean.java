/*
 * Plain holder for one banner entry, with a getter and setter per field and no logic of its own.
 */
package com.telrevio.zdj.ui.trace.bean;

/**
 * One banner of the shop's first page. flag 1 opens the good with this id, any other flag the category
 * with this id and title btname.
 */
public class LunboBean {
    private int id;
    /**
     * Only the value 1 picks the good; every other value, including 0 when the reply leaves flag
     * out, picks the category branch.
     */
    private int flag;
    private String pic;
    private String btname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }
}
