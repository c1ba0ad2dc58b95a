/*
 * Holds one string amount whose getter replaces a missing value with "0" and stores it, so reads
 * return a non-null string even after setHongbao(null).
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class HuntingHbNumBean extends BaseBean {

    private String hongbao;

    public String getHongbao() {
        if (hongbao==null){
            hongbao = "0";
        }
        return hongbao;
    }

    public void setHongbao(String hongbao) {
        this.hongbao = hongbao;
    }
}
