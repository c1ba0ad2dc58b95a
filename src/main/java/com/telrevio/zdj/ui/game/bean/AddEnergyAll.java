/*
 * Empty BaseBean subclass nesting CellBean, whose four private ints have no getters or setters.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class AddEnergyAll extends BaseBean {

    public static class CellBean {
        private int dx;
        private int dn;
        private int mx;
        private int hh;

    }
}
