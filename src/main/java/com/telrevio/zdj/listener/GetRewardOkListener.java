/*
 * Callback contract with two no-argument void methods, getRewardOk and getDoubleRew.
 */
package com.telrevio.zdj.listener;

public interface GetRewardOkListener {

    void getRewardOk();

    void getDoubleRew();
}
