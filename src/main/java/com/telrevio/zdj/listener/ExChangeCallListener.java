package com.telrevio.zdj.listener;

/***
 * 保险箱存取款回调接口
 */
public interface ExChangeCallListener {
    /**
     * 回调方法
     * @param saveOrWithdraw 操作逻辑
     */
    void exChangeCallback(int saveOrWithdraw);
}
