/*
 * Groups a nested SpaceBean with three int values and an addimg string, and extends BaseBean; only
 * the SpaceBean getter substitutes a default for null.
 */
package com.telrevio.zdj.ui.me.bean;

import com.telrevio.zdj.base.BaseBean;

public class HomeDataBean extends BaseBean {
    private SpaceBean space;
    private int news;
    private int tixianset;
    private int istest;
    private String addimg;

    /**
     * Returns null when addimg was never set, since only getSpace supplies a default.
     */
    public String getAddimg() {
        return addimg;
    }

    public void setAddimg(String addimg) {
        this.addimg = addimg;
    }

    public int getIstest() {
        return istest;
    }

    public void setIstest(int istest) {
        this.istest = istest;
    }

    public int getTixianset() {
        return tixianset;
    }

    public void setTixianset(int tixianset) {
        this.tixianset = tixianset;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    /**
     * Builds a default SpaceBean on first read and keeps it, so changes made through the returned
     * object persist in this bean.
     */
    public SpaceBean getSpace() {
        if (space == null) {
            space = new SpaceBean();
        }
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }
}
