package com.telrevio.zdj.listener;

/**
 * 公共弹框的接口回调
 */
public interface DialogCallBackListener {
    /**
     * dialog点击回调的方法
     */
    void callback();
}
