/*
 * Opens the order-confirmation screen with a built order line and follows placing the order
 * through each payment path against the fake server. openOrder sets the line's type and share,
 * placeOrder waits out the tap gap before tapping, and nextScreen polls for the screen started
 * once a pay answer comes back from its own thread. The order screen fetches the address when it
 * opens, so most tests log in first. The checks cover the shown totals, the request's fields, the
 * toast, and which screen is started, if any.
 */
package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.OrderAllActivity;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Confirming an order: the address and coupon, placing it, paying by jade balance, Alipay or
 * WeChat, then the order list.
 */
public class ConfirmOrderTest extends AppTest {

    /** The order line the detail screen hands on for one good 101 at 19.99 (type "1": paid in jade). */
    private static ConfirmOrderActivity openOrder(String type, int fencheng) {
        PrepareOrderBean line = new PrepareOrderBean();
        line.setGid("101");
        line.setSubject("Stand-in tea");
        // Prices are in cents: 1999 shows as 19.99, and for an exchange the duihuannum of 300
        // shows as 3.00.
        line.setShop_price(1999);
        line.setHasxh("0");
        line.setBuynum(1);
        line.setStock(20);
        line.setType(type);
        line.setFencheng(fencheng);
        line.setDuihuannum(300);
        Intent intent = new Intent().putExtra("preprare", line);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /**
     * A user's tap on the order button, over a second after the one before: the app drops quick
     * repeats, timed by the wall clock and kept in a static field across screens.
     */
    private static void placeOrder(Activity order) throws InterruptedException {
        // 1100 ms leaves a margin over the one-second gap, and idling first clears what the last
        // tap left pending.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.tv_add_order).performClick();
    }

    /** Waits for the pay thread's answer to reach the screen. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Idles and polls every 10 ms, up to 500 times, for about five seconds. It returns null if
        // nothing has started by then, which lets a test assert that no screen opened.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void anOrderPaidByAlipayAnswersUnpaidAndOpensTheOrderList() throws InterruptedException {
        loggedIn();
        ConfirmOrderActivity order = openOrder("0", 0);
        assertEquals("Stand-in Li", text(order, R.id.tv_order_contact_name));
        assertEquals("ZhejiangHangzhouXihu1 Stand-in Road", text(order, R.id.tv_order_contact_address));
        assertEquals("￥8.00", text(order, R.id.tv_freight));
        assertEquals("Stand-in coupon: 5 off", text(order, R.id.tv_yhq_tip));
        // The total shown is 19.99 + 8.00 freight - 5 coupon = 22.99.
        assertEquals("￥22.99", text(order, R.id.tv_price_all));

        placeOrder(order);
        assertEquals("acuporder", lastRequest().get("acflag"));
        assertEquals("21", lastRequest().get("aid"));
        // The allpay sent is 27.99, the price plus freight without the coupon taken off. aid 21 is
        // the address the screen loaded.
        assertEquals("27.99", lastRequest().get("allpay"));
        assertEquals(OrderAllActivity.class.getName(), nextScreen(order).getComponent().getClassName());
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderPaidByWeChatAsksFirstWhenTheGoodPaysAShare() throws InterruptedException {
        loggedIn();
        // A share of 5 makes the screen ask for confirmation before the WeChat order is sent.
        ConfirmOrderActivity order = openOrder("0", 5);
        order.findViewById(R.id.rb_weixin_pay).performClick();
        placeOrder(order);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        assertEquals("acuporderwx", lastRequest().get("acflag"));
        // The WeChat path starts no screen within the wait.
        assertNull(nextScreen(order));
    }

    @Test
    public void anExchangePaidFromTheJadeBalanceOpensTheOrderList() throws InterruptedException {
        loggedIn();
        ConfirmOrderActivity order = openOrder("1", 0);
        // An exchange shows the 300 as 3.00. It starts the order list before placeOrder returns,
        // so the intent is read without waiting.
        assertEquals("3.00", text(order, R.id.tv_price_all));
        placeOrder(order);
        assertEquals("uporder", lastRequest().get("acflag"));
        assertEquals("21", lastRequest().get("aid"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderAllActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASessionTheOrderOpensLoginAndWithoutAnAddressSendsNoOrder() throws InterruptedException {
        ConfirmOrderActivity order = openOrder("0", 0);
        // With no session, the screen opens login straight away and loads no address, so the order
        // tap is refused locally.
        assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        int before = SERVER.requests().size();
        placeOrder(order);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void aRefusedOrderOrExchangeShowsTheMsgAndOpensNothing() throws InterruptedException {
        loggedIn();
        String refusal = "{\"flag\":0,\"msg\":\"Stand-in refusal\",\"formhash\":\"standin-formhash\"}";
        // Each pair is a line type and the endpoint that type posts to. The refusal is served once
        // for that endpoint, and the endpoint name labels any failed assertion.
        for (String[] call : new String[][]{{"0", "space_goodsbuy_acuporder"}, {"1", "space_goodshuan_uporder"}}) {
            ConfirmOrderActivity order = openOrder(call[0], 0);
            SERVER.answerOnce(call[1], refusal);
            // Toasts are reset so the check cannot pass on a toast left from the previous pass.
            ShadowToast.reset();
            placeOrder(order);
            assertEquals(call[1], "Stand-in refusal", ShadowToast.getTextOfLatestToast());
            assertNull(call[1], shadowOf(order).getNextStartedActivity());
            assertFalse(order.isFinishing());
        }
    }

    @Test
    public void anAccountWithNoAddressShowsTheAddPromptAndSendsNoOrder() throws InterruptedException {
        loggedIn();
        SERVER.answerOnce("space_address_myaddress", "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\","
                + "\"yunfei\":0,\"address\":{\"aid\":\"0\"}}");
        ConfirmOrderActivity order = openOrder("0", 0);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_add_address).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.ll_order_contact).getVisibility());
        int before = SERVER.requests().size();
        placeOrder(order);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }
}
