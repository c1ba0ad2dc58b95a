/*
 * Shows a full-screen prompt offering box tickets in return for watching an ad. The caller's
 * IncludeCallBackListener decides what follows: the look-ad row calls callBackOk, and the close
 * icon calls onClick with the clicked view. The dialog dismisses itself after either one.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.IncludeCallBackListener;

public class NoticeAdDialog extends BaseDialog {
    private ImageView ivLose;
    private IncludeCallBackListener mListener;
    private TextView tvNum;

    /**
     * Writes the count into the prompt sentence about tickets gained by watching an ad; for
     * example, num 3 puts 3 into that sentence. It writes to tvNum, so initDialog must have run
     * first.
     */
    public void setNumNotice(int num){
        tvNum.setText("观看广告立即获得"+num+"张宝箱券");
    }

    public NoticeAdDialog(Context context,IncludeCallBackListener listeners) {
        super(context);
        mListener=listeners;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view= View.inflate(context, R.layout.dialog_notice_ad,null);
        LinearLayout llLookAd=view.findViewById(R.id.linear_look_ad);
        ImageView ivLose=view.findViewById(R.id.iv_close);
        tvNum=view.findViewById(R.id.tv_2);

        llLookAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers null-check the listener, so passing null to the constructor only
                // skips the callback and the dialog still closes.
                if(mListener!=null){
                 mListener.callBackOk();
                }
                dismissDialog();
            }
        });
        ivLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onClick(v);
                }
                dismissDialog();
            }
        });
        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close the dialog, so the two buttons are the only
        // ways out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }
}
