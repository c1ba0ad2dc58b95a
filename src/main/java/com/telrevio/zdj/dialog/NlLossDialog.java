/*
 * Shows a centred confirmation dialog whose single button posts a HintOpenBoxEvent with value 1 on
 * the default EventBus and then closes. Subscribers registered elsewhere react to that event.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.bean.HintOpenBoxEvent;
import com.telrevio.zdj.utils.AtyUtils;

import org.greenrobot.eventbus.EventBus;

public class NlLossDialog extends BaseDialog {
    public NlLossDialog(Context context) {
       super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view= View.inflate(context, R.layout.dialog_nl_loss,null);
        TextView tv_hint_confirm=view.findViewById(R.id.tv_hint_confirm);
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the dismiss. Closing with the back key skips this
                // handler, so nothing is posted, since the dialog stays cancelable.
                EventBus.getDefault().post(new HintOpenBoxEvent(1));
                dismissDialog();
            }
        });
        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is four fifths of the screen: on a 1080-pixel screen, 1080*4/5 = 864.
        params.width= AtyUtils.getScreenWidth(context)*4/5;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_Toast);
        return dialog;
    }
}
