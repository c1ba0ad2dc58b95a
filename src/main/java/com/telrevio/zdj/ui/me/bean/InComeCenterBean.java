/*
 * Aggregates one income view: two tip strings, a YouIncomBean, an InComeCenterMyBean, and a page
 * of OtherDayRecordBean rows with ismore and minid for paging. Every getter for a reference field
 * substitutes and stores an empty string, a new bean or an empty list when the field is null.
 * Callers can therefore chain calls such as getMy().getKeti() without null checks.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class InComeCenterBean extends BaseBean {

    private String yidaotip;
    private String daidaotip;

    private YouIncomBean youincom;
    /**
     * Both ints read 0 when never set, so a missing value looks the same as an explicit 0.
     */
    private int ismore;
    private int minid;
    private List<OtherDayRecordBean> showlist;
    private InComeCenterMyBean my;

    public String getYidaotip() {
        if(yidaotip==null){
            yidaotip = "";
        }
        return yidaotip;
    }

    public void setYidaotip(String yidaotip) {
        this.yidaotip = yidaotip;
    }

    public String getDaidaotip() {
        if(daidaotip==null){
            daidaotip = "";
        }
        return daidaotip;
    }

    public void setDaidaotip(String daidaotip) {
        this.daidaotip = daidaotip;
    }

    public YouIncomBean getYouincom() {
        if(youincom==null){
            youincom = new YouIncomBean();
        }
        return youincom;
    }

    public void setYouincom(YouIncomBean youincom) {
        this.youincom = youincom;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public int getMinid() {
        return minid;
    }

    public void setMinid(int minid) {
        this.minid = minid;
    }

    public List<OtherDayRecordBean> getShowlist() {
        if(showlist==null){
            showlist = new ArrayList<>();
        }
        return showlist;
    }

    public void setShowlist(List<OtherDayRecordBean> showlist) {
        this.showlist = showlist;
    }

    /**
     * A default InComeCenterMyBean reads 0 for every amount, because all of its fields are ints
     * left at their initial value.
     */
    public InComeCenterMyBean getMy() {
        if (my == null) {
            my = new InComeCenterMyBean();
        }
        return my;
    }

    public void setMy(InComeCenterMyBean my) {
        this.my = my;
    }
}
