/*
 * Reply holder for the payment call; response stays null if the reply has no such field.
 */
package com.telrevio.zdj.ui.blind.bean;

/**
 * The signed Alipay order string that PayTask takes.
 */
public class AliResponseBean {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
