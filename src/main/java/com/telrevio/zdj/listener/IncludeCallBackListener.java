/*
 * Callback contract: callBackOk takes nothing, and onClick receives a View.
 */
package com.telrevio.zdj.listener;

import android.view.View;

/**
 * 金猪控件点击回调
 */
public interface IncludeCallBackListener {

    void callBackOk();

    void onClick(View view);


}
