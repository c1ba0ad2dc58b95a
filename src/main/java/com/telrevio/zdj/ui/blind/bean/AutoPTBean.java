/*
 * Holds one AutoPinTuanBean under autopin; getAutopin creates and stores an empty instance when
 * none is set, so callers never receive null from it.
 */
package com.telrevio.zdj.ui.blind.bean;

import com.telrevio.zdj.base.BaseBean;

public class AutoPTBean extends BaseBean {

    private AutoPinTuanBean autopin;

    public AutoPinTuanBean getAutopin() {
        if (autopin == null) {
            autopin = new AutoPinTuanBean();
        }
        return autopin;
    }

    public void setAutopin(AutoPinTuanBean autopin) {
        this.autopin = autopin;
    }
}
