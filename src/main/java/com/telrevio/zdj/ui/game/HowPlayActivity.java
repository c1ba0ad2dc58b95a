/*
 * Shows one fixed web page inside the screen's frame under a toolbar with a set title, and leaves
 * all content to the page itself.
 */
package com.telrevio.zdj.ui.game;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

/**
 * "怎么玩": the game's how-to-play page in a web view, the same page as WebViewActivity's type "1".
 */
public class HowPlayActivity extends BaseActivity {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.WebViewLayout)
    FrameLayout WebViewLayout;
    private AgentWeb agentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_how_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // The toolbar is installed before its title text is written.
        setToolBar(toolbar);
        commonTitle.setText("怎么玩");
        // The AgentWeb builder attaches its web view to WebViewLayout, filling it in both
        // directions, adds its default loading indicator and then loads the page once; nothing
        // here reloads it later.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(WebViewLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://zdj-app.example/v800/app.php?m=index&ac=wappage&dflag=howplay");
    }
}
