/*
 * Screen that fetches agreement text from the server and shows it as formatted HTML. BaseActivity
 * takes the layout from getLayoutId and then calls init. init sets the fixed title and the
 * toolbar, then starts the request in getAgreeMnet. The request runs on an IO thread and its
 * result comes back on the main thread. The success handler then fills tvContent.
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

public class UserAgreeActivity extends BaseActivity {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agree;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("服务协议");
        setToolBar(toolbar);
        getAgreeMnet() ;
    }
    /**
     * Sends acflag getdata with flag xy. VipXieYiActivity builds the same map with flag vipxy, so
     * the flag entry is the only difference between the two requests.
     */
    private void getAgreeMnet() {
        Map<String,Object> map = new HashMap<>();
        map.put("acflag","getdata");
        map.put("flag","xy");
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the result is
        // dropped once the screen goes away instead of reaching its views.
        MyApp.getService().ruleExplain(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<RuleExplainBean>(UserAgreeActivity.this,true) {
                    @Override
                    public void onSuccess(RuleExplainBean bean) {
                        // The cookie and form hash go to the inherited setters before the flag
                        // check, so they are passed on whatever flag the response carries.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Only flag 1 updates the text. Any other value leaves tvContent as the
                        // layout defined it.
                        if(bean.getFlag()==1){
                            tvContent.setText(Html.fromHtml(bean.getCont().getCont()));
                        }
                    }
                });
    }
}
