/*
 * Full-screen, non-cancelable dialog for exchanging into lanbi. As the user types a count, it
 * shows the price as count times the rate. The OK button checks the balance and then the count
 * before passing the count to ExChangeCallListener. setData supplies the rate, the multiple shown
 * in the hint and the balance. The text watcher and the OK button share inputPrice and format.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.ExChangeCallListener;
import com.telrevio.zdj.utils.AtyUtils;

import java.text.DecimalFormat;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 兑换篮币弹窗
 *
 * */

public class ExChangeLbDialog extends BaseDialog {

    //比率
    private float bilv;
    //倍数
    private int base;
    /**
     * Balance that the price must not exceed; set by setData.
     */
    private float allYue;
    private TextView tvBilv;
    private TextView tvBei;
    /**
     * Last parsed count, or 0 when the field is empty.
     */
    private int inputPrice;
    /**
     * Price text with two decimals, or "0" when the field is empty; the OK button parses it back
     * to compare with allYue.
     */
    private String format = "0";
    private ExChangeCallListener mListener;

    public ExChangeLbDialog(Context context,ExChangeCallListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_exchange_lb, null);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvBilv = view.findViewById(R.id.tv_bilv);
        tvBei = view.findViewById(R.id.tv_bei);
        TextView tvLanbi = view.findViewById(R.id.tv_lanbi_num);
        EditText etLnabi = view.findViewById(R.id.et_input_lanbi);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        etLnabi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while it handles the change and reattaches at the
                // end.
                etLnabi.removeTextChangedListener(this);
                if (s.length() > 0) {
                    String trim = s.toString().trim();
                    inputPrice = Integer.parseInt(trim);
                    // For example, bilv 0.1 and input "50" give 50 * 0.1 = 5.0, which is shown as
                    // ¥5.00 and kept in format as "5.00".
                    float mony = (float) inputPrice * 1.0f * bilv; //篮币数 * 比率得到金额

                    DecimalFormat df = new DecimalFormat("0.00");
                    format = df.format(mony);
                    tvLanbi.setText("¥" + format);
                } else {
                    //清空输入时重置数额，避免沿用上次的输入
                    inputPrice = 0;
                    format = "0";
                    tvLanbi.setText("¥0");
                }
                etLnabi.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗内已经有了余额 ，这里判断余额是否足够
                if (allYue>=Float.parseFloat(format)) {
                    // The count must be a non-zero multiple of 10: 30 passes, while 25 or 0 shows
                    // the error toast. This check comes after the balance check, so with a
                    // non-negative balance an empty field (format "0") passes the balance step and
                    // then fails here.
                    if (inputPrice%10 == 0 && inputPrice!=0) {   //判断输入是否是10的倍数
                        if (mListener!=null) {
                            // Closes the dialog first and then passes the count; with no listener
                            // nothing happens and the dialog stays open.
                            dismissDialog();

                            mListener.exChangeCallback(inputPrice);

                        }
                    }else {
                        AtyUtils.showShort(context,"请输入正确数额！",true);
                    }
                }else {
                    // Shown when the price is above allYue, e.g. a price of 5.00 against a balance
                    // of 4.5.
                    AtyUtils.showShort(context,"余额不足！",true);
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = MATCH_PARENT;
        params.height = MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    //设置内容
    public void setData(float rate, int base, float allYue) {
        // Call this before the user types so the price uses the right rate; bilv is 0 until then,
        // which makes every price ¥0.00.
        this.bilv = rate;
        this.base = base;
        this.allYue = allYue;

        // The hint texts show the multiple and the rate given here.
        tvBei.setText("提示：兑换数量为" + base + "的整数倍");//倍数
        tvBilv.setText("兑换比：" + bilv + "元=1蓝币");//汇率
    }
}
