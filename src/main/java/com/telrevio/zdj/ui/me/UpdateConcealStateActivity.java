/*
 * Screen titled 隐私协议 that fetches a text from the server and shows it as formatted HTML. init sets
 * the title, the light status bar and the toolbar. It then calls initData, which sends acflag
 * getdata with flag zc. On flag 1 the reply's cont is rendered through Html.fromHtml into
 * tvContent.
 */
package com.telrevio.zdj.ui.me;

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
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateConcealStateActivity extends BaseActivity {


    @BindView(R.id.commonTitle)
    TextView commonDTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void init(Bundle savedInstanceState) {
        commonDTitle.setText("隐私协议");
        StatusBarUtil.setStatusBarLightMode(getWindow());
        setToolBar(toolbar);
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "getdata");
        params.put("flag", "zc");
        // bindToLifecycle drops the reply if the activity's lifecycle has ended; otherwise the
        // reply is handled on the main thread.
        MyApp.getService().ruleExplain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RuleExplainBean>(this, true) {
                    @Override
                    public void onSuccess(RuleExplainBean bean) {
                        // The cookie and form hash are stored on every reply, whatever the flag.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Any flag other than 1 leaves tvContent as the layout defined it.
                        if (bean.getFlag() == 1) {
                            tvContent.setText(Html.fromHtml(bean.getCont().getCont()));
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_conceal_state;
    }
}
