/*
 * Opens the main screen's user-centre tab and the membership screen, checking what the profile
 * shows from the logged-in user's reply and where each row leads. The first test sets the
 * test-build flag, which hides some rows, yet still taps them all. The second test pays for a plan
 * and checks that an unpaid answer keeps the screen open.
 */
package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.AddressListActivity;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The user-centre tab of the main screen, and buying a membership.
 */
public class UserCentreTest extends MeTest {

    @Test
    public void userCentreShowsTheProfileAndOpensEachRow() {
        loggedIn();
        SpUtils.putSharePre(SpFiled.isTest, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me));
        // mine stays null if no MineFragment is attached after the tab tap, and every check below
        // would then fail with a NullPointerException.
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }

        assertEquals("Stand-in User", text(mine, R.id.tv_user_name));
        assertEquals("LV2", text(mine, R.id.tv_user_lv));
        assertEquals("40/100", text(mine, R.id.tv_now_lv));
        assertEquals("升级成LV3", text(mine, R.id.tv_next_lv));
        assertEquals("粉丝数量：3", text(mine, R.id.tv_fan_num));
        assertEquals("SI1001", text(mine, R.id.tv_user_invite_code));
        // A test build hides membership, the income board and real-name entry.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_open_lv).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_shiming).getVisibility());

        // The eye icon masks the invite code as six asterisks.
        tap(mine.findViewById(R.id.iv_jiami));
        assertEquals("******", text(mine, R.id.tv_user_invite_code));
        tap(mine.findViewById(R.id.tv_copy));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        // The last three rows are those a build that is not a test build shows.
        int[] rows = {R.id.tv_setting, R.id.tv_income_center, R.id.tv_fan_num, R.id.tv_address_list, R.id.iv_message,
                R.id.tv_open_lv, R.id.tv_board, R.id.tv_shiming};
        Class<?>[] screens = {SettingActivity.class, IncomeCenterActivity.class, FanListActivity.class,
                AddressListActivity.class, MessageActivity.class, OpenVipActivity.class, BoardActivity.class,
                RealNameAuthActvity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(mine.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started(main));
        }
        int[] orderRows = {R.id.tv_order_all, R.id.tv_wait_fa, R.id.tv_wait_shou, R.id.tv_already};
        // Each order row opens the same order list. The row's index in orderRows is the oType it
        // passes, from 0 for all orders to 3 for the last row.
        for (int i = 0; i < orderRows.length; i++) {
            tap(mine.findViewById(orderRows[i]));
            Intent orders = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderAllActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(i, orders.getIntExtra("oType", -1));
        }
    }

    @Test
    public void membershipPaysThroughAlipayAndStaysUnpaid() throws InterruptedException {
        loggedIn();
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.recycler_vip);
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) vip.findViewById(R.id.recycler_tequan)).getAdapter().getItemCount());

        // The second plan row is tapped on its background view, and the pay request then carries
        // vipid 2.
        tap(row(plans, 1, R.id.ll_vip_bg));
        tap(vip.findViewById(R.id.tv_pay));
        assertEquals("vippay", lastRequest().get("acflag"));
        assertEquals("2", lastRequest().get("vipid"));
        // The pay answer arrives after the tap returns, so the main looper is idled until a toast
        // exists before its text is read.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
    }
}
