/*
 * Callback contract: openAutoCallBack takes nothing, and payCallBack receives payMoney as a
 * String.
 */
package com.telrevio.zdj.listener;

/**
 * 公众回调
 */
public interface AutoPinListener {

    void openAutoCallBack();

    void payCallBack(String payMoney);
}
