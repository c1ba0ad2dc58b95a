/*
 * Walks each blind-box job from the screen that opens it, against SERVER's stored replies. Each
 * test logs in and builds the screen, running posted work where loading needs it. It then checks
 * the texts shown, the extras of started intents and the fields of the newest request of a kind,
 * read through BlindTest's helpers. Payments and the automatic group buy go through their dialogs.
 * The Alipay answer and the automatic group buy's clock arrive from other threads, so those tests
 * keep idling the looper until the result shows.
 */
package com.telrevio.zdj.ui.blind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.adapter.TeamPicAdapter;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.utils.ActivityCollector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The blind-box jobs, each from the screen that opens it, against the backend stand-in.
 */
public class BlindJobsTest extends BlindTest {

    @Test
    public void blindTabShowsTheBoxesAndCountsAndOpensTheirScreens() {
        loggedIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        BlindBoxFragment tab = fragment(main, BlindBoxFragment.class);
        View root = tab.getView();
        // The three counters show the numbers from SERVER's stored reply for the blind tab.
        assertEquals("3", text(root, R.id.tv_wait_chai));
        assertEquals("4", text(root, R.id.tv_zhong));
        assertEquals("5", text(root, R.id.tv_buzhong));
        RecyclerView boxes = root.findViewById(R.id.recycler_view);
        assertEquals(2, boxes.getAdapter().getItemCount());
        assertEquals("Stand-in box two", ((TextView) inRow(boxes, 1, R.id.tv_blind_name)).getText().toString());

        // Row 0's nested list holds the team's avatar paths, in the reply's order.
        assertEquals(List.of("standin/avatar1.png", "standin/avatar2.png"),
                ((TeamPicAdapter) ((RecyclerView) inRow(boxes, 0, R.id.recycler_view)).getAdapter()).getData());
        // The pull-to-refresh and the pause-then-resume each load allshow once, which gives two
        // more requests. The list still holds two boxes afterwards, so a reload replaces the rows
        // and does not append to them.
        int loads = sent("allshow").size();
        pull(tab, R.id.recycler_view, 300);
        controller.pause().resume();
        assertEquals(loads + 2, sent("allshow").size());
        assertEquals(2, boxes.getAdapter().getItemCount());

        // Intents queued during setup are cleared, so each read below returns the intent from the
        // tap just made.
        shadowOf(main).clearNextStartedActivities();
        tap(inRow(boxes, 1, R.id.tv_chai));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BlindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
        // The not-yet-opened counter opens the record list at page index 2.
        tap(root.findViewById(R.id.ll_no_chai));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(BlindListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("index", -1));
        tap(root.findViewById(R.id.tv_blind_show));
        assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("fid", 0));
    }

    @Test
    public void recordTabsListTheirRoundsAndAWaitingRoundOpensItsGroup() {
        loggedIn();
        // The screen is opened at page 0. The won-rounds page is read as well, and it also has its
        // fragment view at this point.
        BlindListActivity activity = Robolectric.buildActivity(BlindListActivity.class,
                new Intent().putExtra("index", 0)).setup().get();
        idle();
        WaitChaiFragment waiting = fragment(activity, WaitChaiFragment.class);
        RecyclerView rounds = waiting.getView().findViewById(R.id.recycler_view);
        assertEquals(3, rounds.getAdapter().getItemCount());
        assertEquals("拼团编号：PT0001", ((TextView) inRow(rounds, 0, R.id.tv_blind_num)).getText().toString());
        assertEquals(2, ((RecyclerView) inRow(rounds, 0, R.id.recycler_view)).getAdapter().getItemCount());
        RecyclerView wonRounds = fragment(activity, CZhongFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(3, wonRounds.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) inRow(wonRounds, 0, R.id.recycler_view)).getAdapter().getItemCount());

        tap(inRow(rounds, 0, R.id.tv_look_detail));
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinTuanDetailActivity.class.getName(), group.getComponent().getClassName());
        // The group screen gets the round's lid and its remaining time in seconds as intent
        // extras.
        assertEquals(41, group.getIntExtra("lid", 0));
        assertEquals(3600, group.getIntExtra("time", 0));
        tap(inRow(wonRounds, 1, R.id.tv_look_blind));
        Intent items = shadowOf(activity).getNextStartedActivity();
        assertEquals(CZhongBlindActivity.class.getName(), items.getComponent().getClassName());
        assertEquals(32, items.getIntExtra("zid", 0));
    }

    @Test
    public void aRedPacketIsClaimedAfterTheRewardVideo() {
        loggedIn();
        // The profile singleton is marked as not VIP. The claim then goes through the reward-video
        // path: the ptlinghb request is sent on the tap, and the onehbad request only after the
        // looper runs the posted work.
        SpaceBean.getInstance().setIsvip(0);
        BlindListActivity activity = Robolectric.buildActivity(BlindListActivity.class,
                new Intent().putExtra("index", 3)).setup().get();
        idle();
        WaitLingQFragment claims = fragment(activity, WaitLingQFragment.class);
        RecyclerView rounds = claims.getView().findViewById(R.id.recycler_view);
        assertEquals(3, rounds.getAdapter().getItemCount());

        tap(inRow(rounds, 1, R.id.iv_hongbao));
        Dialog packet = ShadowDialog.getLatestDialog();
        assertTrue(packet.isShowing());
        tap(packet.findViewById(R.id.iv_hongbao));
        assertEquals("42", last("ptlinghb").get("lid"));
        idle();
        assertEquals("42", last("onehbad").get("lid"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HongBaoDetailctivity.class.getName(), detail.getComponent().getClassName());
        // The red-packet screen receives the claimed amount as an integer extra.
        assertEquals(1234, detail.getIntExtra("hongbao", 0));
    }

    @Test
    public void wonItemsAreSentForConsignmentAndDeliveryAsOneJoinedIdString() {
        loggedIn();
        CZhongBlindActivity activity = Robolectric.buildActivity(CZhongBlindActivity.class,
                new Intent().putExtra("zid", 31).putExtra("name", "Stand-in zone")).setup().get();
        idle();
        assertEquals("31", last("yizhongdtl").get("zid"));
        assertEquals("Stand-in zone", text(activity.getWindow().getDecorView(), R.id.tv_zhuanqu));
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        assertEquals(3, items.getAdapter().getItemCount());

        // With one of three rows selected, the select-all box stays unchecked.
        tap(inRow(items, 0, R.id.cb_blind));
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_all)).isChecked());
        tap(inRow(items, 1, R.id.cb_blind));
        tap(activity.findViewById(R.id.tv_jishou));
        // The selected ids are sent as one string, joined with the letter a, in row order.
        assertEquals("501a502", last("setjishou").get("setstr"));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());

        // After the consignment, tapping row 1 leaves only its id to send. So the earlier
        // selection does not carry over into the delivery, which is sent once its confirm dialog
        // is accepted.
        tap(inRow(items, 1, R.id.cb_blind));
        tap(activity.findViewById(R.id.tv_fahuo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        assertEquals("502", last("setfahuo").get("setstr"));
    }

    @Test
    public void theShopShowsTheServersTabsAndAPagedGrid() {
        loggedIn();
        BlindShowActivity shop = Robolectric.buildActivity(BlindShowActivity.class,
                new Intent().putExtra("fid", 7)).setup().get();
        idle();
        androidx.viewpager.widget.ViewPager pager = shop.findViewById(R.id.viewPager);
        // The shop shows three tabs from the server, and the page selected at start is the toys
        // tab.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Stand-in toys", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        BlindShowFragment toys = (BlindShowFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView grid = toys.getView().findViewById(R.id.rlv_wait_pay);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The toys grid is loaded from page 1 of the category with fid 7.
        assertTrue(sent("acfenlei").stream().anyMatch(r -> "7".equals(r.get("fid")) && "1".equals(r.get("page"))));
        assertEquals("已售13", ((TextView) inRow(grid, 0, R.id.tv_alreay_sale)).getText().toString());
    }

    @Test
    public void aBoxIsPaidFromTheBalance() throws InterruptedException {
        loggedIn();
        BlindDetailActivity detail = Robolectric.buildActivity(BlindDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        idle();
        // The total text shows the stored price formatted in yuan.
        assertEquals("合计：9.9元", text(detail.getWindow().getDecorView(), R.id.tv_pay_price));
        assertEquals("Stand-in Li 13000000000", text(detail.getWindow().getDecorView(), R.id.tv_user_name));
        RecyclerView team = detail.findViewById(R.id.recycler_view);
        assertEquals(List.of("standin/avatar1.png", "standin/avatar2.png"), ((TeamPicAdapter) team.getAdapter()).getData());

        // Tapping the address opens the picker with type "0". receiveResult then returns a chosen
        // address as if the picker had finished with RESULT_OK.
        tap(detail.findViewById(R.id.rl_add_address));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals("0", pick.getStringExtra("type"));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("aidset", "99")
                .putExtra("name", "Stand-in Wang").putExtra("phone", "13100000000").putExtra("address", "2 Stand-in Street"));
        assertEquals("Stand-in Wang 13100000000", text(detail.getWindow().getDecorView(), R.id.tv_user_name));

        tapPay(detail);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.rb_yue));
        tap(sheet.findViewById(R.id.tv_pay));
        Map<String, String> pay = last("yuepay");
        // The pay request carries the picked address's aid, not the one that was loaded first.
        assertEquals("99", pay.get("aid"));
        assertEquals("1", pay.get("mhid"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment starts the record list and closes the detail screen.
        assertEquals(BlindListActivity.class.getName(), started(detail));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaid() throws InterruptedException {
        loggedIn();
        BlindDetailActivity detail = Robolectric.buildActivity(BlindDetailActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        idle();
        tapPay(detail);
        // Pay is tapped with the sheet's default choice, which sends a zhifubao request. The
        // Alipay result comes back on another thread, so the looper is idled until its failure
        // toast shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        assertEquals("2", last("zhifubao").get("mhid"));
        idleUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void automaticGroupBuyRunsAndStops() throws InterruptedException {
        loggedIn();
        BlindDetailActivity detail = Robolectric.buildActivity(BlindDetailActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        idle();
        tapPay(detail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto));
        // Starting the automatic buy sends the address id and shows a dialog with the round
        // counts. The pay button stays disabled while the buy runs.
        assertEquals("88", last("autopin").get("aid"));
        Dialog auto = ShadowDialog.getLatestDialog();
        assertTrue(auto.isShowing());
        assertEquals("10", text(auto.getWindow().getDecorView(), R.id.tv_all_num));
        assertEquals("7", text(auto.getWindow().getDecorView(), R.id.tv_buzhong));
        assertFalse(detail.findViewById(R.id.tv_gopay).isEnabled());
        // The clock counts on from the reply's passtm, 30 s (its first tick comes at once).
        String time = "";
        // The loop gives up after 500 rounds of 10 ms. A reading of 31 to 39 seconds proves the
        // clock has ticked past the reply's starting 30 s.
        for (int i = 0; i < 500 && !time.matches("00:00:3[1-9]"); i++) {
            Thread.sleep(10);
            idle();
            time = text(auto.getWindow().getDecorView(), R.id.tv_auto_time);
        }
        assertTrue(time, time.matches("00:00:3[1-9]"));

        // Stopping needs the confirm dialog. After it, autostop is sent, the pay button is enabled
        // again and the state text is updated.
        tap(auto.findViewById(R.id.tv_off_auto));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        assertEquals("3", last("autostop").get("mhid"));
        assertTrue(detail.findViewById(R.id.tv_gopay).isEnabled());
        assertEquals("自动拼团(已结束)", text(auto.getWindow().getDecorView(), R.id.tv_auto_state));
    }

    @Test
    public void groupAndRedPacketDetailsAndTheGoodsChoiceOpen() {
        loggedIn();
        PinTuanDetailActivity group = Robolectric.buildActivity(PinTuanDetailActivity.class,
                new Intent().putExtra("lid", 41).putExtra("time", 3600)).setup().get();
        // The group detail is requested during setup, with no idle, because Rx runs in place. The
        // time extra of 3600 seconds is shown as 01:00:00.
        assertEquals("41", last("daichaidtl").get("lid"));
        assertEquals("等待开团，预计01:00:00后开团", text(group.getWindow().getDecorView(), R.id.tv_hint_time));
        assertEquals(2, ((RecyclerView) group.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        HongBaoDetailctivity packet = Robolectric.buildActivity(HongBaoDetailctivity.class,
                new Intent().putExtra("hongbao", 1234)).setup().get();
        // The integer extra 1234 is shown as 12.34, one hundredth of the extra.
        assertEquals("12.34", text(packet.getWindow().getDecorView(), R.id.tv_hongbao));
        tap(packet.findViewById(R.id.iv_back));
        assertTrue(packet.isFinishing());

        ChooseGoodsActivity choose = Robolectric.buildActivity(ChooseGoodsActivity.class).setup().get();
        assertFalse(choose.isFinishing());
    }

    @Test
    public void aWonItemWithNoGoodsYetGetsItsGoodsChosenFromTheBoxsShop() {
        loggedIn();
        // Only this job's screens are open, as on a phone: the choice closes the open shop.
        ActivityCollector.removeAllActivity();
        // The stored item list has row 0's goods replaced by an empty object, so that row offers
        // the goods choice.
        SERVER.answerOnce("space_manghelist_yizhongdtl", storedReply("space_manghelist_yizhongdtl").replaceFirst(
                "\"goods\":\\{[^}]*\\}", "\"goods\":{}"));
        CZhongBlindActivity won = Robolectric.buildActivity(CZhongBlindActivity.class,
                new Intent().putExtra("zid", 31)).setup().get();
        idle();
        RecyclerView items = won.findViewById(R.id.recycler_view);
        View choose = inRow(items, 0, R.id.tv_choose_goods);
        assertEquals(View.VISIBLE, choose.getVisibility());
        tap(choose);
        Intent toShop = shadowOf(won).getNextStartedActivity();
        // The shop is opened with the won item's mhdid. The goods screen it opens gets type "3".
        assertEquals(501, toShop.getIntExtra("mhdid", 0));

        BlindShowActivity shop = Robolectric.buildActivity(BlindShowActivity.class, toShop).setup().get();
        idle();
        RecyclerView grid = fragment(shop, BlindShowFragment.class).getView().findViewById(R.id.rlv_wait_pay);
        inRow(grid, 0, R.id.tv_alreay_sale);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toGood = shadowOf(shop).getNextStartedActivity();
        assertEquals("3", toGood.getStringExtra("type"));

        GoodDetailActivity good = Robolectric.buildActivity(GoodDetailActivity.class, toGood).setup().get();
        // The yizhongdtl requests are counted before the choice is made. The one extra request
        // after it shows that the choice reloads the won items once.
        int loads = sent("yizhongdtl").size();
        tap(good.findViewById(R.id.tv_shoping));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm));
        Map<String, String> choice = last("setgoods");
        assertEquals("501", choice.get("mhdid"));
        assertEquals("61", choice.get("gid"));
        assertEquals("选择成功！", ShadowToast.getTextOfLatestToast());
        // A successful choice closes both the goods screen and the shop that opened it.
        assertTrue(good.isFinishing());
        assertTrue(shop.isFinishing());
        assertEquals(loads + 1, sent("yizhongdtl").size());
    }
}
