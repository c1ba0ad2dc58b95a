/*
 * Handles the WeChat Open SDK's reply to a login authorization and exchanges the returned code
 * with the app server. init passes the launching intent to the SDK, which calls back onResp on
 * this activity. A successful reply triggers the wxlogin request. Its response stores the cookie
 * and formhash, then routes by flag: flag 1 with login 1 opens the main screen or the invite-code
 * screen, flag 2 opens the login screen, and any other flag shows the server message.
 */
package com.telrevio.zdj.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.AddInviteCodeActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.bean.WxBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
         // handleIntent parses the intent that launched this activity and dispatches the result to
         // onReq or onResp on this handler.
         iwxapi= WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
         iwxapi.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Denial and cancel show a toast and close the screen; any unlisted code closes it
        // silently.
        switch (resp.errCode){
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //-4
                    //用户拒绝授权
                    AtyUtils.showShort(getContext(),"用户拒绝授权",true);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                    //用户取消
                    AtyUtils.showShort(getContext(),"用户取消",true);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK://0
                    //用户同意
                    AtyUtils.showShort(getContext(),"授权成功",true);
                    // The ERR_OK branch casts the response to SendAuth.Resp to read the
                    // authorization code.
                    SendAuth.Resp auth=(SendAuth.Resp)resp;
                    String code=auth.code;
                    // The activity stays open while the request runs; it is finished later only in
                    // the logged-in branch of the response handler.
                    getAccessToken(code);
                    break;
                default:
                    finish();
                    break;
            }

    }
    private void getAccessToken(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "wxregin");
        map.put("code", code);
        // The request runs on the io scheduler with results delivered on the main thread, and
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        MyApp.getService().wxlogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<WxBean>bindToLifecycle())
                .subscribe(new MyObserver<WxBean>(this, true) {
                    @Override
                    public void onSuccess(WxBean response) {
                        // Cookie and formhash are saved before any flag check, so they are kept
                        // whatever the response's flag is.
                        setBackCookie(response.getCcccck());
                        setBackFormhash(response.getFormhash());
                        if (response.getFlag()==1){
                            //登录成功
                            if(response.getLogin()==1){
                                // gotoyao 0 opens the main screen and records isLogin; any other
                                // value opens the invite-code screen.
                                if (response.getGotoyao()==0){
                                    //不需要填写邀请码
                                    startActivity(new Intent(getContext(), MainActivity.class));
                                    SpUtils.putSharePre("isLogin", response.getLogin());
                                }else {
                                    Intent intent = new Intent(getContext(), AddInviteCodeActivity.class);
                                    // An empty yaospace sends flag 0; otherwise flag 1 is sent
                                    // with the yaocode, pname and headimgurl entries.
                                    if (response.getYaospace().size()==0){
                                        //没有邀请人信息
                                        intent.putExtra("flag",0);
                                    }else {
                                        intent.putExtra("flag", 1);
                                        intent.putExtra("code", response.getYaospace().get("yaocode"));
                                        intent.putExtra("pname", response.getYaospace().get("pname"));
                                        intent.putExtra("headimgurl", response.getYaospace().get("headimgurl"));
                                    }
                                    startActivity(intent);
                                }
                                // Only this branch finishes the activity; flag 2 and other flags
                                // leave it on screen.
                                finish();
                            }
                        }else if (response.getFlag()==2){
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }else {
                            AtyUtils.showShort(getContext(), response.getMsg(), false);
                        }
                    }
                });
    }
}
