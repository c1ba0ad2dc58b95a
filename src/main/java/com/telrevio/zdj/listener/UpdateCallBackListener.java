package com.telrevio.zdj.listener;

public interface UpdateCallBackListener {

    /**
     * 是否允许更新
     * 1更新 2不更新
     * @param data
     */
    void updateCallBack(String data);
}
