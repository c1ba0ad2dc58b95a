/*
 * Nests cities inside a province and areas inside a city, reusing AddressBean at each level. The
 * lists are public fields with no initializer, so they stay null until filled.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.widget.pickview.bean.AddressBean;

import java.util.List;

/**
 * One province of the bundled province.json, with its cities and their areas; each level has the
 * id and name of AddressBean, so the picker wheels show them directly.
 */
public class AddressInfo extends AddressBean {
    public List<CityBean> city;

    public static class CityBean extends AddressBean {
        public List<AddressBean> area;
    }
}
