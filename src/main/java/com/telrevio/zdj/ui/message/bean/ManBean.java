/*
 * Holds a single string, the sender's avatar address, which is null until the reply sets it.
 */
package com.telrevio.zdj.ui.message.bean;

/**
 * A message sender, keyed by fuid in the message reply.
 */
public class ManBean {
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
