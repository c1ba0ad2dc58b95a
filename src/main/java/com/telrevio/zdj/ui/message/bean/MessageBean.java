/*
 * Holds one page of the message reply. getNews creates an empty list when the reply has none, but
 * getMan returns the map as received, so it can be null.
 */
package com.telrevio.zdj.ui.message.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page of messages: page and more (1 when there are more), the rows, and their senders by fuid.
 */
public class MessageBean extends BaseBean {
    private int page;
    /**
     * 1 means another page exists, so 0 ends paging.
     */
    private int more;
    private List<NewsBean> news;
    /**
     * Keyed by fuid as a string. A lookup for an id absent from the map returns null, so each
     * sender lookup can miss.
     */
    private Map<String, ManBean> man;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public List<NewsBean> getNews() {
        if (news == null) {
            news = new ArrayList<>();
        }
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public Map<String, ManBean> getMan() {
        return man;
    }

    public void setMan(Map<String, ManBean> man) {
        this.man = man;
    }
}
