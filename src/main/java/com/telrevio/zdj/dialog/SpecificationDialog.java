/*
 * A dialog with no behavior beyond the platform Dialog it extends.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;

public class SpecificationDialog extends Dialog {
    public SpecificationDialog(Context context) {
        super(context);
    }
}
