/*
 * Holds the good's two key lists and the key-to-path map. Each getter creates and stores an empty
 * collection if the reply had none, so display code can loop without null checks.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pictures of one good: lunbo and detail are keys into picall, which maps them to image paths.
 */
public class GoodDetailBean extends BaseBean {
    private List<String> lunbo;
    private List<String> detail;
    /**
     * Resolves keys from lunbo and detail to image paths. A key that this map lacks gives null
     * from get, so each lookup can miss even when the key list is non-empty.
     */
    private Map<String, String> picall;

    public List<String> getLunbo() {
        if (lunbo == null) {
            lunbo = new ArrayList<>();
        }
        return lunbo;
    }

    public void setLunbo(List<String> lunbo) {
        this.lunbo = lunbo;
    }

    public List<String> getDetail() {
        if (detail == null) {
            detail = new ArrayList<>();
        }
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public Map<String, String> getPicall() {
        if (picall == null) {
            picall = new HashMap<>();
        }
        return picall;
    }

    public void setPicall(Map<String, String> picall) {
        this.picall = picall;
    }
}
