/*
 * Receives the WeChat Open SDK's payment result and routes the user to the order list. Responses
 * of the payment type always open OrderAllActivity, show a toast and finish this screen, while
 * other types just finish it. On success a running DriftingBoxActivity is marked for update. On
 * any other result code, a running ConfirmOrderActivity is closed as well; both are looked up
 * through ActivityCollector.
 */
package com.telrevio.zdj.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.game.DriftingBoxActivity;
import com.telrevio.zdj.ui.me.OrderAllActivity;
import com.telrevio.zdj.ui.trace.ConfirmOrderActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;


    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent parses the launching intent and calls onResp on this activity with the
        // payment result.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) {//支付回调
              // Looked up once for all branches; it is null when no such activity is registered,
              // which each branch checks before finishing it.
              ConfirmOrderActivity activity=
                        ActivityCollector.getActivity(ConfirmOrderActivity.class);
            if (resp.errCode == 0) {//支付成功
                  // A successful payment sets isUpdate on a running DriftingBoxActivity and leaves
                  // ConfirmOrderActivity open.
                  DriftingBoxActivity aty= ActivityCollector.getActivity(DriftingBoxActivity.class);
                  if(aty!=null){
                      aty.isUpdate = true;
                  }

                startActivity(new Intent(getContext(), OrderAllActivity.class));
                AtyUtils.showShort(getContext(), "支付成功", true);
                finish();
            }else if (resp.errCode == -1) { //支付失败
                startActivity(new Intent(getContext(), OrderAllActivity.class));
                AtyUtils.showShort(getApplicationContext(), "支付失败", true);
                if (null!=activity){
                    activity.finish();
                }
                finish();
            }else if (resp.errCode == -2) { //取消支付
                startActivity(new Intent(getContext(), OrderAllActivity.class));
                AtyUtils.showShort(getContext(), "取消支付", true);
                if (null!=activity){
                    activity.finish();
                }
                finish();
            }else {
                  //支付错误
                  startActivity(new Intent(getContext(),OrderAllActivity.class));
                  AtyUtils.showShort(getContext(),"支付错误",true);
                  if(null!=activity){
                      activity.finish();
                  }
                  finish();
              }

        }else {
            finish();
        }
    }
}
