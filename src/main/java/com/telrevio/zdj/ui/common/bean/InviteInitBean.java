/*
 * Extends BaseBean with a list of ChangeCodeBean entries, read and written through getYapspace and
 * setYapspace.
 */
package com.telrevio.zdj.ui.common.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class InviteInitBean extends BaseBean {
    private List<ChangeCodeBean> yaospace;

    public List<ChangeCodeBean> getYapspace() {
        // A null list is replaced by an empty ArrayList that is kept, so the getter never returns
        // null.
        if(yaospace == null){
            yaospace = new ArrayList<>() ;
        }
        return yaospace;
    }

    public void setYapspace(List<ChangeCodeBean> yaospace) {
        this.yaospace = yaospace;
    }
}
