/*
 * Plain holder for yaocode, pname and headimgurl, with a getter and setter for each, not derived
 * from BaseBean. Here yaocode is an int, whereas ChangeCodeBean stores its yaocode as a String.
 */
package com.telrevio.zdj.ui.common.bean;

public class YaoSpaceBean {

    private int yaocode;
    private String pname;
    private String headimgurl;

    public int getYaocode() {
        return yaocode;
    }

    public void setYaocode(int yaocode) {
        this.yaocode = yaocode;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
