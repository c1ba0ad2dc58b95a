/*
 * Holds a single int, allgongji, on top of BaseBean; it reads 0 until it is set.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class FuhuoBean extends BaseBean {

    /**
     * allgongji : 15392
     */

    private int allgongji;

    public int getAllgongji() {
        return allgongji;
    }

    public void setAllgongji(int allgongji) {
        this.allgongji = allgongji;
    }
}
