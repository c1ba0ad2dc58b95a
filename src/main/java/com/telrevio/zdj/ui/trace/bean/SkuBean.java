/*
 * Holds a product's two option labels and its list of SKU rows, extending BaseBean, in the shape
 * of the sample JSON above. The getters for all three fields turn a null field into an empty
 * string or an empty list and store it. Callers can then read them without null checks, even when
 * deserialization left a field unset.
 */
package com.telrevio.zdj.ui.trace.bean;

import com.telrevio.zdj.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SkuBean extends BaseBean {


    /**
     * xhone : 颜色
     * xhtwo : 规格
     * sku : [{"gid":"187","fu1":"100","fu2":"10","sid":"37","xing1":"白色","xing2":"50g  大包","allnum":0,"buynum":0},{"gid":"187","fu1":"101","fu2":"11","sid":"38","xing1":"白色","xing2":"100g","allnum":7,"buynum":0},{"gid":"187","fu1":"101","fu2":"16","sid":"40","xing1":"白色","xing2":"500g","allnum":3,"buynum":0},{"gid":"187","fu1":"101","fu2":"17","sid":"48","xing1":"白色","xing2":"800g","allnum":0,"buynum":0},{"gid":"187","fu1":"104","fu2":"20","sid":"64","xing1":"白色","xing2":"1kg","allnum":7,"buynum":0}]
     */

    private String xhone;    //颜色
    private String xhtwo;    //规格
    private List<SkuChildBean> sku;

    public String getXhone() {
        if (xhone == null) {
            xhone = "";
        }
        return xhone;
    }

    public void setXhone(String xhone) {
        this.xhone = xhone;
    }

    public String getXhtwo() {
        if (xhtwo == null) {
            xhtwo = "";
        }
        return xhtwo;
    }

    public void setXhtwo(String xhtwo) {
        this.xhtwo = xhtwo;
    }

    /**
     * Creates and keeps the list on first use, so items a caller adds to the returned list stay in
     * this bean.
     */
    public List<SkuChildBean> getSku() {
        if (sku == null) {
            sku = new ArrayList<>();
        }
        return sku;
    }

    public void setSku(List<SkuChildBean> sku) {
        this.sku = sku;
    }


}
