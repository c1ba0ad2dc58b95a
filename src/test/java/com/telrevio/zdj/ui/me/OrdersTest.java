/*
 * Opens the order tabs and an order's detail with replies delivered through the main looper, then
 * checks what the order requests send. fragment finds a tab's fragment by type among the
 * activity's fragments, and rows are tapped through MeTest's row. Paying again goes through a
 * pay-type dialog whose choice sets zfflag. Paging sends the id of the last shown order, and
 * refreshing sends 0.
 */
package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.order.AllOrderFragment;
import com.telrevio.zdj.ui.me.order.OrderWaitPayFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * My orders: the tabbed lists, an order's detail and paying an unpaid order again.
 */
public class OrdersTest extends MeTest {

    /**
     * Replies come back through the main looper, as on a phone: each list asks for its first page
     * before it builds its adapter.
     */
    @Before
    public void repliesThroughTheMainLooper() {
        // Reset drops any scheduler override, so RxAndroid's default main-thread scheduler posts
        // replies to the main looper and they arrive on idle().
        RxAndroidPlugins.reset();
        loggedIn();
    }

    @Test
    public void ordersShowADetailAndPayAgainUnpaid() throws InterruptedException {
        // oType 3 opens the pager on tab 3.
        OrderAllActivity orders = Robolectric.buildActivity(OrderAllActivity.class,
                new Intent().putExtra("oType", 3)).setup().get();
        idle();
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        // The all-orders tab has its own recycler, and its first page holds two orders.
        RecyclerView all = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.rlv_order_whole);
        assertEquals(2, all.getAdapter().getItemCount());

        tap(row(all, 0, R.id.linear_order));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        assertEquals("未支付", text(detail, R.id.tv_business));
        assertEquals("【25.0元盲盒】Stand-in Goods", text(detail, R.id.tv_confirm_goods_name));
        assertEquals("Stand-in Receiver", text(detail, R.id.tv_user_order_name));

        // Pay again opens the pay-type dialog; with the default choice it sends zfflag 1 for order
        // 101.
        tap(detail.findViewById(R.id.tv_action2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shoping));
        idle();
        assertEquals("orderfure", lastRequest().get("acflag"));
        assertEquals("101", lastRequest().get("zfoid"));
        assertEquals("1", lastRequest().get("zfflag"));
        // The payment result comes later than the order request, so the test waits for the toast
        // instead of expecting it right after idle().
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败,请重新支付", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        // From the unpaid list by WeChat, which is not installed here: the order is asked for, no payment follows.
        RecyclerView unpaid = fragment(orders, OrderWaitPayFragment.class).getView().findViewById(R.id.rlv_wait_pay);
        // Row 1 of the unpaid list is order 103, and choosing rb_weixin sends zfflag 2.
        tap(row(unpaid, 1, R.id.tv_action2));
        Dialog payType = ShadowDialog.getLatestDialog();
        payType.findViewById(R.id.rb_weixin).performClick();
        tap(payType.findViewById(R.id.tv_shoping));
        idle();
        assertEquals("103", lastRequest().get("zfoid"));
        assertEquals("2", lastRequest().get("zfflag"));
    }

    @Test
    public void loadMoreSendsTheLastIdAndStopsWhenThereIsNoMore() {
        OrderAllActivity orders = Robolectric.buildActivity(OrderAllActivity.class).setup().get();
        idle();
        AllOrderFragment all = fragment(orders, AllOrderFragment.class);
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        int before = SERVER.requests().size();
        all.onLoadMore(refresh);
        idle();
        assertEquals("orderall", lastRequest().get("acflag"));
        // The next page is asked for from the last loaded order id, 12, and the list grows from 2
        // to 4.
        assertEquals("12", lastRequest().get("lorderid"));
        assertEquals(4, ((RecyclerView) all.getView().findViewById(R.id.rlv_order_whole)).getAdapter().getItemCount());

        OrderWaitPayFragment unpaid = fragment(orders, OrderWaitPayFragment.class);
        // The unpaid tab has no further page, so its load-more sends nothing: only the all-tab
        // request adds to the count.
        unpaid.onLoadMore(unpaid.getView().findViewById(R.id.refreshLayout));
        assertEquals(before + 1, SERVER.requests().size());

        // A refresh starts again from lorderid 0 and replaces the list, bringing it back to 2
        // rows.
        all.onRefresh(refresh);
        idle();
        assertEquals("0", lastRequest().get("lorderid"));
        assertEquals(2, ((RecyclerView) all.getView().findViewById(R.id.rlv_order_whole)).getAdapter().getItemCount());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(OrderAllActivity orders, Class<T> type) {
        // Throws instead of returning null, so a lookup that finds no fragment fails with the
        // type's name.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
