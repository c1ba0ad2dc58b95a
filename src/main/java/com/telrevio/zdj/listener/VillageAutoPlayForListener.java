/*
 * One-method callback that hands a List of VillagerItemBean to autoPlayFor.
 */
package com.telrevio.zdj.listener;

import com.telrevio.zdj.ui.game.bean.VillagerItemBean;

import java.util.List;

/**
 * 村庄配对成功回调
 */
public interface VillageAutoPlayForListener {

    void autoPlayFor(List<VillagerItemBean> autoData);
}
