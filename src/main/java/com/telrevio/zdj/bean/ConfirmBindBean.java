/*
 * Response type that adds no fields to BaseBean, so only the base fields are read.
 */
package com.telrevio.zdj.bean;

import com.telrevio.zdj.base.BaseBean;

public class ConfirmBindBean extends BaseBean {
}
