/*
 * Two-method callback for confirm and cancel clicks, without AutoDialogListener's third method.
 */
package com.telrevio.zdj.listener;

/**
 * 公共Dialogn接口
 */
public interface HintDialogListener {

    void clickConfirmButton();

    void clickCancelButton();

}
