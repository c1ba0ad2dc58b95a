/*
 * Response type that adds no fields to BaseBean.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.base.BaseBean;

public class UpdateMesBean extends BaseBean {
}
