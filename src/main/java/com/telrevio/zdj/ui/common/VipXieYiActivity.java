/*
 * Screen that fetches the member service agreement text and displays it as HTML. BaseActivity
 * supplies the layout through getLayoutId and then calls init. init configures the toolbar and
 * title before starting getAgreeMnet. The network call is subscribed on an IO thread and observed
 * on the main thread, so the success handler may touch views directly.
 */
package com.telrevio.zdj.ui.common;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.me.bean.RuleExplainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipXieYiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_xie_yi;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("会员服务协议");
        getAgreeMnet();
    }

    /**
     * Uses flag vipxy with an otherwise identical map and pipeline to UserAgreeActivity, which
     * sends flag xy.
     */
    private void getAgreeMnet() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "getdata");
        map.put("flag", "vipxy");
        // bindToLifecycle ends the subscription at the matching lifecycle event, so a late
        // response does not touch a closed screen.
        MyApp.getService().ruleExplain(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<RuleExplainBean>(VipXieYiActivity.this, true) {
                    @Override
                    public void onSuccess(RuleExplainBean bean) {
                        // The cookie and form hash are handed on first, even when the flag check
                        // below fails.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Any flag other than 1 skips the update and leaves the content view
                        // unchanged.
                        if (bean.getFlag() == 1) {
                            tvContent.setText(Html.fromHtml(bean.getCont().getCont()));
                        }
                    }
                });
    }
}
