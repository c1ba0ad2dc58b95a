/*
 * Response bean holding a SpaceBean from the ui.me.bean package, two strings named erweima and
 * bgimg, and a noSelected flag.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;

public class InviteCodeBean extends BaseBean {

    private SpaceBean space;
    private String erweima;
    private String bgimg;
    /**
     * Starts at false, while the other fields start at null.
     */
    private boolean noSelected = false;// 未选择的

    public boolean isNoSelected() {
        return noSelected;
    }

    public void setNoSelected(boolean noSelected) {
        this.noSelected = noSelected;
    }

    public SpaceBean getSpace() {
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public String getErweima() {
        return erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
}
