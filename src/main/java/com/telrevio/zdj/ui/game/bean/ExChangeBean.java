/*
 * Wraps two nested beans, yaoman and space. Each getter creates and stores an empty instance when
 * its field is null. Callers can therefore chain calls on getSpace() or getYaoman() even when the
 * data left that part out.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class ExChangeBean  extends BaseBean {

    /**
     * yaoman : {"intime":1327th,"creatime":"2019-01-04 16:47:12","nickname":"33","icon":"HTTP","memberid":23}
     * space : {"jinhao":47150,"timu":9832,"glory":9096,"sum":66078}
     */

    private YaoManBean yaoman;
    private SpaceBean space;

    public SpaceBean getSpace() {
        if (space==null){
            space=new SpaceBean();
        }
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public YaoManBean getYaoman() {
        if (yaoman==null){
            yaoman=new YaoManBean();
        }
        return yaoman;
    }

    public void setYaoman(YaoManBean yaoman) {
        this.yaoman = yaoman;
    }
}
