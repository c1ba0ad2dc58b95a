/*
 * Shows a policy text loaded from the server. init sets the fixed title and the toolbar, then
 * getAgreeMnet requests the content with acflag getdata and flag zc and renders the returned HTML
 * into tvContent.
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

public class ConcealPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conceal_agree;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("隐私协议");
        setToolBar(toolbar);
        getAgreeMnet();
    }

    private void getAgreeMnet() {
        Map<String, Object> mp = new HashMap<>();
        mp.put("acflag", "getdata");
        mp.put("flag", "zc");
        // The request runs on the io scheduler, its reply is handled on the main thread, and the
        // subscription is tied to this activity's lifecycle through bindToLifecycle.
        MyApp.getService().ruleExplain(mp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RuleExplainBean>(this, true) {
                    @Override
                    public void onSuccess(RuleExplainBean bean) {
                        // Cookie and formhash are passed to the BaseActivity helpers before the
                        // flag is checked, so they are updated even when no content is shown.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Any flag other than 1 leaves tvContent unchanged and shows no message;
                        // with flag 1, Html.fromHtml turns the markup into styled text.
                        if (bean.getFlag() == 1) {
                            tvContent.setText(Html.fromHtml(bean.getCont().getCont()));
                        }
                    }
                });
    }
}
