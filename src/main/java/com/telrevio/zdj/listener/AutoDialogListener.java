/*
 * Callback contract with three no-argument methods for confirm, cancel and againConfirmButton.
 */
package com.telrevio.zdj.listener;

/**
 * 公共Dialogn接口
 */
public interface AutoDialogListener {

    void clickConfirmButton();

    void clickCancelButton();

    void againConfirmButton();


}
