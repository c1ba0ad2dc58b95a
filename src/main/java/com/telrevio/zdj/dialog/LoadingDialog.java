/*
 * Shows a loading spinner that, by default, closes on an outside tap or the back key. Calling
 * setIsAllowClose(false) turns off both.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.wang.avi.AVLoadingIndicatorView;
import com.telrevio.zdj.R;

public class LoadingDialog extends Dialog {
    private AVLoadingIndicatorView aviLoadingView;
    public LoadingDialog(Context context) {
        super(context);
        init();
    }
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();

    }
    private void init(){
        setContentView(R.layout.dialog_loading);
        aviLoadingView=(AVLoadingIndicatorView) this.findViewById(R.id.avi_loading_view);
        setCanceledOnTouchOutside(true);
    }

    private boolean isAllowClose = true;
    /**
     * Returns this so the call can be chained onto construction, e.g. new
     * LoadingDialog(ctx).setIsAllowClose(false).show().
     */
    public LoadingDialog setIsAllowClose(boolean isAllowClose){
        setCanceledOnTouchOutside(isAllowClose);
        this.isAllowClose = isAllowClose;
        return this;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While closing is disallowed, every key-down is consumed, not just back, so the back key
        // can never cancel the dialog.
        if (!isAllowClose){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
