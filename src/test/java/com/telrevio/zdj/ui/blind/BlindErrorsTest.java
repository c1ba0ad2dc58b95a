/*
 * Covers the blind-box screens' failure and empty paths, using BlindTest's helpers. Each test
 * stores a login, then either overrides one SERVER reply with answerOnce or opens a box whose
 * stored detail has one field rewritten. It then checks the toast, the dialogs shown, view
 * visibility and SERVER's request count. Comparing request counts from before and after an action
 * proves that a refusal was decided on the phone without sending anything.
 */
package com.telrevio.zdj.ui.blind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The blind-box jobs' other answers: a box the user can't pay for yet, a refusal from the
 * server, and lists with nothing in them.
 */
public class BlindErrorsTest extends BlindTest {

    /**
     * A reply with flag 0, whose msg the screens are expected to show as a toast.
     */
    private static final String REFUSAL = "{\"flag\":0,\"msg\":\"Stand-in refusal\",\"formhash\":\"standin-formhash\"}";
    /**
     * A successful list reply with no rows and ismore 0, so no further page is asked for.
     */
    private static final String EMPTY_LIST = "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\","
            + "\"ismore\":0,\"minid\":0,\"mindb\":0,\"showlist\":[]}";

    /** The box's detail as the stand-in's data file has it, with one part replaced. */
    private static BlindDetailActivity openBox(String regex, String replacement) {
        // replaceFirst takes a regex and rewrites only the first match. Unlike replaced, it does
        // not check that the match exists, so a pattern that finds nothing leaves the reply
        // unchanged. idle then runs the detail load's posted work.
        SERVER.answerOnce("space_manghe_showone", storedReply("space_manghe_showone").replaceFirst(regex, replacement));
        BlindDetailActivity detail = Robolectric.buildActivity(BlindDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        idle();
        return detail;
    }

    /** The pay sheet was never shown (a loading dialog may have been). */
    private static void assertNoPaySheet() {
        // Every dialog shown is checked, not just the latest, because a loading dialog may have
        // come after the sheet. The pay sheet is the one that contains tv_pay.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_pay) != null));
    }

    @Test
    public void withoutAnAddressPayingIsRefusedBeforeAnyRequest() throws InterruptedException {
        loggedIn();
        // The pattern matches the address object from its key up to the first closing brace. It is
        // replaced with an address whose aid is "0" and whose fields are all empty, which shows
        // the add-address prompt.
        BlindDetailActivity detail = openBox("\"address\":\\{[^}]*\\}",
                "\"address\":{\"aid\":\"0\",\"linkman\":\"\",\"mobile\":\"\",\"province\":\"\",\"city\":\"\",\"quyu\":\"\",\"street\":\"\"}");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_new_add).getVisibility());
        // The request count is taken after the detail has loaded, so an unchanged count after the
        // tap proves that no pay request was sent.
        int before = SERVER.requests().size();
        tapPay(detail);
        assertEquals("快去添加新地址吧！", ShadowToast.getTextOfLatestToast());
        assertNoPaySheet();
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void aBalanceBelowThePriceRefusesBalanceAndAutomaticPayBeforeAnyRequest() throws InterruptedException {
        loggedIn();
        BlindDetailActivity detail = openBox("\"yue\":5000", "\"yue\":100");
        int before = SERVER.requests().size();
        tapPay(detail);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The balance option is chosen in the sheet before pay is tapped.
        tap(sheet.findViewById(R.id.rb_yue));
        tap(sheet.findViewById(R.id.tv_pay));
        assertEquals("当前余额不足", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the second check cannot pass on the first attempt's toast.
        ShadowToast.reset();
        tapPay(detail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto));
        assertEquals("当前余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void aFreeBoxIsPaidFromTheBalanceAtOnceAndARefusalKeepsTheScreen() throws InterruptedException {
        loggedIn();
        // With a price of 0, the tap pays from the balance straight away, without showing the
        // sheet. The queued REFUSAL then answers that payment.
        BlindDetailActivity detail = openBox("\"price\":990", "\"price\":0");
        SERVER.answerOnce("space_manghepay_yuepay", REFUSAL);
        tapPay(detail);
        assertNoPaySheet();
        assertEquals("88", last("yuepay").get("aid"));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // A null next intent means nothing was started. Together with the screen not finishing,
        // this shows that the refusal keeps the user on the detail screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aRefusedAutomaticGroupBuyLeavesPayingOn() throws InterruptedException {
        loggedIn();
        BlindDetailActivity detail = Robolectric.buildActivity(BlindDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        SERVER.answerOnce("space_manghepay_autopin", REFUSAL);
        tapPay(detail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto));
        assertEquals("1", last("autopin").get("mhid"));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // After the refused automatic buy, no dialog is still showing and the pay button can be
        // tapped again.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(detail.findViewById(R.id.tv_gopay).isEnabled());
    }

    @Test
    public void emptyRecordListsShowTheirEmptyViews() {
        loggedIn();
        // All four record lists are answered with an empty list.
        for (String acflag : new String[]{"daichai", "yizhong", "weizhong", "dlhongbao"}) {
            SERVER.answerOnce("space_manghelist_" + acflag, EMPTY_LIST);
        }
        BlindListActivity activity = Robolectric.buildActivity(BlindListActivity.class).setup().get();
        idle();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        idle();
        for (Class<? extends Fragment> page : java.util.List.of(WaitChaiFragment.class, CZhongFragment.class,
                NoCZFragment.class, WaitLingQFragment.class)) {
            View root = fragment(activity, page).getView();
            // The page's class name is used as the assertion message, so a failure names the page
            // that failed.
            assertEquals(page.getSimpleName(), View.VISIBLE, root.findViewById(R.id.include_empty).getVisibility());
            assertEquals(page.getSimpleName(), View.GONE, root.findViewById(R.id.recycler_view).getVisibility());
        }
    }

    @Test
    public void aWonBoxsGoodsChoiceWithNoGoodsShowsTheEmptyView() {
        loggedIn();
        // An empty goods array means there is nothing to show on the single page, so the empty
        // view takes its place.
        SERVER.answerOnce("index_fenlei_acfenlei",
                "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\",\"ismore\":0,\"goods\":[],\"goodsbuy\":{}}");
        BlindShowActivity choice = Robolectric.buildActivity(BlindShowActivity.class, new Intent()
                .putExtra("fid", 7).putExtra("id", 2).putExtra("mhdid", 502)).setup().get();
        idle();
        ViewPager pager = choice.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        View page = fragment(choice, BlindShowFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.include_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aRefusedConsignmentShowsTheMsgAndKeepsTheSelection() {
        loggedIn();
        CZhongBlindActivity activity = Robolectric.buildActivity(CZhongBlindActivity.class,
                new Intent().putExtra("zid", 31)).setup().get();
        idle();
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // Row 0 is selected before the consignment is sent.
        tap(inRow(items, 0, R.id.cb_blind));
        int loads = sent("yizhongdtl").size();
        SERVER.answerOnce("space_mangheac_setjishou", REFUSAL);
        tap(activity.findViewById(R.id.tv_jishou));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // An unchanged number of yizhongdtl requests shows that the refusal did not reload the
        // items, and row 0 stays checked.
        assertEquals(loads, sent("yizhongdtl").size());
        assertTrue(((CompoundButton) inRow(items, 0, R.id.cb_blind)).isChecked());
    }

    @Test
    public void aBoxStillShownAfterARefusedReloadOpensItsDetail() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BlindBoxFragment tab = fragment(main, BlindBoxFragment.class);
        RecyclerView boxes = tab.getView().findViewById(R.id.recycler_view);
        // The pull's reload is refused. The two boxes already shown must stay, and must still open
        // their detail.
        SERVER.answerOnce("space_manghe_allshow", REFUSAL);
        pull(tab, R.id.recycler_view, 300);
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        assertEquals(2, boxes.getAdapter().getItemCount());
        // Intents queued while the screen was set up are cleared, so the next intent read is the
        // one from this tap.
        shadowOf(main).clearNextStartedActivities();
        tap(inRow(boxes, 1, R.id.tv_chai));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BlindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
    }
}
