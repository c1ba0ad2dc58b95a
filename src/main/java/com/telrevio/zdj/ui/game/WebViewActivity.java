/*
 * Opens a web page inside the screen using AgentWeb, choosing the page address and the toolbar
 * title from the "type" string extra. init sets up the toolbar, selects the page, then builds the
 * web view inside linWeb and loads it.
 */
package com.telrevio.zdj.ui.game;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_web)
    LinearLayout linWeb;
    private AgentWeb agentWeb;
    private String url;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // setToolBar comes from BaseActivity and receives the bound toolbar.
        setToolBar(toolbar);
        // The "type" values "0" to "7" each pick one page; "3" and "4" share the title "玩法说明" but
        // load different pages.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=syfenxi";
            commonTitle.setText("收益分析");
        } else if (type.equals("1")) {
            commonTitle.setText("怎么玩");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=howplay";
        } else if (type.equals("2")) {
            commonTitle.setText("月令说明");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=yueling";
        } else if (type.equals("3")) {
            commonTitle.setText("玩法说明");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=lbxplay";
        } else if (type.equals("4")) {
            commonTitle.setText("玩法说明");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=cunluo";
        } else if (type.equals("5")) {
            commonTitle.setText("共享招财猫");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=zhaocaimao";
        } else if (type.equals("6")) {
            commonTitle.setText("盲盒说明");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=manghe";
        } else if (type.equals("7")) {
            commonTitle.setText("会员协议");
            url = "https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=vipxy";
        }
        // The web view is added to linWeb filling it in both directions, shows AgentWeb's default
        // progress indicator, and loads url straight away.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }


}
