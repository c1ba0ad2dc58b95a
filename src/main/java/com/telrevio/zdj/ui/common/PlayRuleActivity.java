/*
 * Shows rules or benefits depending on the string extra "type". Value "1" sets the rules title and
 * calls getRuleExplain, and "2" sets the VIP title and calls getVipQuanyi. Any other value sets
 * the third title and calls getDarenqy. The title and the loader are always chosen together in one
 * branch.
 */
package com.telrevio.zdj.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class PlayRuleActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;
    private String contentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_explain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 类型，1代表玩法说明，2代表会员权益，其他代表达人权益
        String type = getIntent().getStringExtra("type");
        // type is compared with equals directly, so the extra is expected to be present; any value
        // other than "1" or "2" falls to the last branch.
        if (type.equals("1")) {
            setTitle("玩法规则");
            getRuleExplain();
        } else if (type.equals("2")) {
            setTitle("VIP权益");
            getVipQuanyi();
        } else {
            setTitle("小达人权益");
            getDarenqy();
        }
    }

    /*
   达人权益
    */
    private void getDarenqy() {
        Map<String, Object> paramsMap = new HashMap<>();
    }

    /*
   VIP权益
    */
    private void getVipQuanyi() {
    }

    /*
    规则说明
     */
    private void getRuleExplain() {
    }
}
