/*
 * One-method callback that hands a SearchFightBean to the implementer.
 */
package com.telrevio.zdj.listener;

import com.telrevio.zdj.ui.game.bean.SearchFightBean;

/**
 * 搜寻对手的点击接口
 */
public interface SearchFightListener {

    void callListener(SearchFightBean searchFightBean);
}
