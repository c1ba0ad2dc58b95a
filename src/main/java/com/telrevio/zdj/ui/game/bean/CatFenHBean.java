/*
 * BaseBean wrapping one BackMaoBean. Its getter creates and stores a default BackMaoBean when none
 * was set, so it returns non-null.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class CatFenHBean extends BaseBean {

    private BackMaoBean backmao;


    public BackMaoBean getBackmao() {
        if(backmao==null){
            backmao=new BackMaoBean();
        }
        return backmao;
    }

    public void setBackmao(BackMaoBean backmao) {
        this.backmao = backmao;
    }
}
