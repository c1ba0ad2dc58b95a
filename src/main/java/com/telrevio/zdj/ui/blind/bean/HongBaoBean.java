/*
 * Holds a single int, hongbao, which reads 0 when never set.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

public class HongBaoBean extends BaseBean {

    private int hongbao;

    public int getHongbao() {
        return hongbao;
    }

    public void setHongbao(int hongbao) {
        this.hongbao = hongbao;
    }
}
