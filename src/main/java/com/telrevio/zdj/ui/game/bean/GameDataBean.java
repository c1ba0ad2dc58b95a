/*
 * Declares no members of its own, so everything it exposes comes from BaseBean.
 */
package com.telrevio.zdj.ui.game.bean;

import com.telrevio.zdj.base.BaseBean;

public class GameDataBean extends BaseBean {
}
