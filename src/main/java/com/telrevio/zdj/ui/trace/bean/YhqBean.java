/*
 * Extends BaseBean with four fields from the sample above: three doubles and a display string. The
 * doubles stay 0.0 when absent. The string getter, unlike those in SkuBean, returns null
 * untouched.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

public class YhqBean extends BaseBean {

    /**
     * yhqjine : 0
     * yhqtishi : 满200减10（只供参考）
     * allprice : 93
     * myyhj : 0
     */

    private double yhqjine;
    /**
     * The sample holds a hint text marked as for reference only.
     */
    private String yhqtishi;
    private double allprice;
    private double myyhj;

    public double getYhqjine() {
        return yhqjine;
    }

    public void setYhqjine(double yhqjine) {
        this.yhqjine = yhqjine;
    }

    public String getYhqtishi() {
        return yhqtishi;
    }

    public void setYhqtishi(String yhqtishi) {
        this.yhqtishi = yhqtishi;
    }

    public double getAllprice() {
        return allprice;
    }

    public void setAllprice(double allprice) {
        this.allprice = allprice;
    }

    public double getMyyhj() {
        return myyhj;
    }

    public void setMyyhj(double myyhj) {
        this.myyhj = myyhj;
    }
}
