/*
 * Extends BaseBean with the state of one screen: two Strings, three ints, a NextjinengBean and a
 * list of AlljinengBean. Every object-typed getter returns a non-null value, creating and storing
 * a default on first read when the field is null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class StudyRoomBean extends BaseBean {

    private int xuexiflag;

    /**
     * Here yushi is a String, unlike the int yushi in other beans of this package, so it must be
     * parsed before any arithmetic. Both Strings start as "", and their getters keep them
     * non-null.
     */
    private String yushi = "";
    private String myjineng = "";

    private int jiesuojn;

    private int lefttime;
    private NextjinengBean nextjineng;
    private List<AlljinengBean> alljineng;

    public int getXuexiflag() {
        return xuexiflag;
    }

    public void setXuexiflag(int xuexiflag) {
        this.xuexiflag = xuexiflag;
    }

    public String getYushi() {
        return yushi == null? yushi ="" :yushi;
    }

    public void setYushi(String yushi) {
        this.yushi = yushi;
    }

    public String getMyjineng() {
        return myjineng == null? myjineng = "" :myjineng;
    }

    public void setMyjineng(String myjineng) {
        this.myjineng = myjineng;
    }

    public int getJiesuojn() {
        return jiesuojn;
    }

    public void setJiesuojn(int jiesuojn) {
        this.jiesuojn = jiesuojn;
    }

    public int getLefttime() {
        return lefttime;
    }

    public void setLefttime(int lefttime) {
        this.lefttime = lefttime;
    }

    public NextjinengBean getNextjineng() {
        return nextjineng == null? nextjineng = new NextjinengBean() : nextjineng;
    }

    public void setNextjineng(NextjinengBean nextjineng) {
        this.nextjineng = nextjineng;
    }

    public List<AlljinengBean> getAlljineng() {
        return alljineng == null? alljineng = new ArrayList<>(): alljineng;
    }

    public void setAlljineng(List<AlljinengBean> alljineng) {
        this.alljineng = alljineng;
    }
}
