/*
 * One-method callback that passes a ChangeCodeBean to the implementer.
 */
package com.telrevio.zdj.listener;

import com.telrevio.zdj.ui.common.bean.ChangeCodeBean;

public interface UserDialogCallListener {

    void callback(ChangeCodeBean changeCodeBean);
}
