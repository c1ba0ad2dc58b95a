/*
 * Starts the two WeChat entry activities and hands each one the response object the WeChat SDK
 * delivers, by calling onResp directly. A sign-in answer sends its code to the fake SERVER and
 * opens the invite-code screen. A cancel and a pay result each toast and finish the entry.
 */
package com.telrevio.zdj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.ui.common.AddInviteCodeActivity;
import com.telrevio.zdj.ui.me.OrderAllActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The WeChat entries, answered as WeChat answers them (through onResp, as handleIntent would).
 */
public class WeChatEntryTest extends AppTest {

    @Test
    public void authorisedLoginSendsTheCodeAndOpensTheInviteCodeScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "standin-code";
        // ERR_OK with a code sends acflag wxregin along with that code.
        entry.onResp(resp);

        Map<String, String> request = SERVER.requests().get(SERVER.requests().size() - 1);
        assertEquals("wxregin", request.get("acflag"));
        assertEquals("standin-code", request.get("code"));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(AddInviteCodeActivity.class.getName(), next.getComponent().getClassName());
        // The flag of 1 and the code SI2002 come from the fake server's reply, not from the
        // response.
        assertEquals(1, next.getIntExtra("flag", 0));
        assertEquals("SI2002", next.getStringExtra("code"));
        // The entry finishes itself once the next screen has started.
        assertTrue(entry.isFinishing());

        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(cancel);
        // A user cancel gives the cancel toast and finishes the entry.
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void payResultOpensTheOrders() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -1 is BaseResp.ErrCode.ERR_COMM; a failed payment still opens OrderAllActivity, along
        // with the failure toast.
        resp.errCode = -1;
        entry.onResp(resp);

        assertEquals(OrderAllActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
