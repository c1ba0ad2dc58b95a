/*
 * Full-screen dialog that requests price data and writes it into its price views. initDialog binds
 * the views and the close icon, starts the catFenH request and then builds the Dialog. The request
 * is subscribed on the IO scheduler and its result is observed on the main thread, where onSuccess
 * saves session values and fills the TextViews.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.bean.CatFenHBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 招财猫价格弹框
 */
public class ZhaoCaiCatDialog extends BaseDialog {

    private TextView tvPrice1;

    private TextView tvPrice2;

    private TextView tvPrice3;

    private TextView tvPrice4;

    public ZhaoCaiCatDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_cat, null);
        tvPrice1 = inflate.findViewById(R.id.tv_cat1_price);
        tvPrice2 = inflate.findViewById(R.id.tv_cat2_price);
        tvPrice3 = inflate.findViewById(R.id.tv_cat3_price);
        tvPrice4 = inflate.findViewById(R.id.tv_cat4_price);

        // The close icon's only action is dismissDialog.
        ImageView ivClost = inflate.findViewById(R.id.iv_close);
        ivClost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        // Runs before the Dialog is created, which works because the callback only needs the
        // TextViews already bound above.
        initData();

        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(inflate);
        // Outside touches can't close it, and the window is centered, fills the screen both ways
        // and uses the input-method animation.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    private void initData() {
        // The request body carries one field, acflag, set to zhaocaimao.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "zhaocaimao");
        MyApp.getService().catFenH(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CatFenHBean>(context) {
                    @Override
                    public void onSuccess(CatFenHBean bean) {
                        // Cookie and formhash are stored on every successful response, before the
                        // flag check.
                        SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                        SpUtils.putSharePre("Formhash", bean.getFormhash());
                        // Only flag 1 fills the black, blue and green prices, each with the 元
                        // suffix. Any other flag shows bean.getMsg() through AtyUtils.showShort.
                        if (bean.getFlag() == 1) {
                            tvPrice1.setText(bean.getBackmao().getBlack() + "元");
                            tvPrice2.setText(bean.getBackmao().getBlue() + "元");
                            tvPrice3.setText(bean.getBackmao().getGreen() + "元");
                        } else {
                            AtyUtils.showShort(context, bean.getMsg(), true);
                        }
                    }
                });
    }
}
