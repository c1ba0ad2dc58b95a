/*
 * Shared base for the app's dialogs. The constructor calls initDialog, so a subclass's views and
 * listeners are built before its own constructor body runs. showDialog and dismissDialog change
 * the state only when needed. initWrapDialog and initMatchDialog build a styled Dialog whose
 * height wraps its content; its width is either the content width or the full screen, and gravity
 * sets its position.
 */
package com.telrevio.zdj.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telrevio.zdj.R;

/**
 * Base for the app's dialogs: the subclass builds its Dialog in initDialog(), which runs in the
 * constructor, so its views exist right after construction.
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        // initDialog runs before the subclass constructor body, so fields the subclass assigns
        // there, such as a listener, are still null inside initDialog and must be read later, at
        // click time.
        dialog = initDialog(context);
    }

    public abstract Dialog initDialog(Context context);

    public void showDialog() {
        // Does nothing when the dialog is already showing, so repeated calls never stack windows.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A dialog as wide as its content, placed by gravity. */
    public Dialog initWrapDialog(View view, Context context, int gravity, int animation) {
        return initDialog(view, context, gravity, animation, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A dialog as wide as the screen, placed by gravity. */
    public Dialog initMatchDialog(View view, Context context, int gravity, int animation) {
        return initDialog(view, context, gravity, animation, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The local dialog shadows the field; the caller keeps the returned instance.
     */
    private Dialog initDialog(View view, Context context, int gravity, int animation, int width) {
        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Without a window, the default size, position and animation of the SimpleDialog style
        // stay in place.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            // Height always wraps the content; only the width differs between the two public
            // builders.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            window.setAttributes(lp);
            window.setWindowAnimations(animation);
        }
        return dialog;
    }
}
