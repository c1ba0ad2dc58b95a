/*
 * Holds the reply to a skill step: whether learning happened, the current and next skill ids, the
 * change details in a JinengchBean, and a list of removed skills. getJinengch and getDeljineng
 * create empty instances when null, so callers need no null checks.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GoQuipBean extends BaseBean {

    /**
     * doxuexi : 0
     * nowjnid : 1
     * nexjnid : 2
     * jinengch : {"lv":2,"jinjihave":0,"lvup":true,"avtid":1,"maxlv":true,"showmid":0,"sxid":0}
     * deljineng : []
     */

    private int doxuexi;
    private int nowjnid;
    private int nexjnid;
    private JinengchBean jinengch;
    /**
     * Typed as a wildcard list, so elements can be read only as Object and nothing but null can be
     * added through this type.
     */
    private List<?> deljineng;

    public int getDoxuexi() {
        return doxuexi;
    }

    public void setDoxuexi(int doxuexi) {
        this.doxuexi = doxuexi;
    }

    public int getNowjnid() {
        return nowjnid;
    }

    public void setNowjnid(int nowjnid) {
        this.nowjnid = nowjnid;
    }

    public int getNexjnid() {
        return nexjnid;
    }

    public void setNexjnid(int nexjnid) {
        this.nexjnid = nexjnid;
    }

    /**
     * Creates and stores a default JinengchBean when the field is null.
     */
    public JinengchBean getJinengch() {
        if (jinengch == null)
            jinengch = new JinengchBean();
        return jinengch;
    }

    public void setJinengch(JinengchBean jinengch) {
        this.jinengch = jinengch;
    }

    public List<?> getDeljineng() {
        if (deljineng == null)
            deljineng = new ArrayList<>();
        return deljineng;
    }

    public void setDeljineng(List<?> deljineng) {
        this.deljineng = deljineng;
    }
}
