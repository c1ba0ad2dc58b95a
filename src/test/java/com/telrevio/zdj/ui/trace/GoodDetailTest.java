/*
 * Drives GoodDetailActivity under Robolectric against AppTest's fake SERVER. Each test builds a
 * GoodsBean and a GoodsbuyBean and starts the screen through openGood. It then taps the screen's
 * views and the dialogs they open, and checks the text shown, the fields of the last request and
 * the next started activity. The good's detail, its SKU list and the won-box goods choice are each
 * checked both on success and on a flag-0 refusal. Every test calls loggedIn() before opening a
 * screen.
 */
package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A good's detail: its images and price, the SKU choice, and buying it.
 */
public class GoodDetailTest extends AppTest {

    /** The good as the shop list hands it on: gid 102 with two SKUs, or 101 with none. */
    private static GoodDetailActivity openGood(String gid, String hasxh) {
        // Uses type "0" rather than the won-box "3", with 8 in stock, so stock never blocks a
        // purchase through this overload.
        return openGood(gid, hasxh, "0", 8);
    }

    /** The same from a list of that type ("3": a won box's goods choice) with that stock left. */
    private static GoodDetailActivity openGood(String gid, String hasxh, String type, int stock) {
        GoodsBean good = new GoodsBean();
        good.setGid(gid);
        good.setSubject("Stand-in cup");
        // Prices are in cents: 3500 shows as "￥35.00" on the detail screen.
        good.setShop_price(3500);
        good.setMarket_price(4000);
        good.setHasxh(hasxh);
        GoodsbuyBean buy = new GoodsbuyBean();
        // goodsqty is the stock left; with 0, a tap on the buy button ends at the stock toast and
        // sends no request.
        buy.setGoodsqty(stock);
        buy.setBuyadd("2");
        // buynum "1" is the starting quantity: a good without SKUs orders 1, and one tap on add
        // makes it 2.
        buy.setBuynum("1");
        // The did of 502 is sent on as mhdid when a won box's goods are chosen.
        Intent intent = new Intent().putExtra("item", good).putExtra("goodsbuyBean", buy).putExtra("type", type).putExtra("did", 502);
        // setup() runs create, start and resume, so the first detail request has gone out when
        // this returns.
        return Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theDetailShowsTheGoodAndASkuChoiceLeadsToTheOrder() {
        loggedIn();
        GoodDetailActivity detail = openGood("102", "1");
        // Advances the main looper by 500 ms and runs what falls due, so delayed work has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("102", lastRequest().get("gid"));
        assertEquals("￥35.00", text(detail.findViewById(R.id.tv_price)));
        // The sold count and the two recycler rows come from the fake detail reply, not from the
        // GoodsBean.
        assertEquals("已售3", text(detail.findViewById(R.id.tv_good_saleout)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // With hasxh "1", the buy button asks for the SKU list (acflag gdxinghao) and opens the
        // choice dialog instead of the order.
        detail.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        assertEquals("gdxinghao", lastRequest().get("acflag"));
        ViewGroup choices = sku.findViewById(R.id.flowLayout1);
        assertEquals(2, choices.getChildCount());
        // Choosing child 0 writes that SKU's name into the dialog's header.
        choices.getChildAt(0).performClick();
        assertEquals("已选择 White Small", text(sku.findViewById(R.id.tv_choose_specification)));
        sku.findViewById(R.id.iv_add_goods).performClick();
        // A confirmed, stocked choice opens ConfirmOrderActivity with the order line in the
        // "preprare" extra; its sid 37 comes from the SKU reply.
        sku.findViewById(R.id.tv_affirm).performClick();

        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        PrepareOrderBean line = order.getParcelableExtra("preprare");
        assertEquals("37", line.getSid());
        assertEquals(2, line.getBuynum());
    }

    @Test
    public void aGoodWithoutSkusGoesStraightToTheOrderAndTheSkuDialogNeedsAStockedChoice() {
        loggedIn();
        GoodDetailActivity plain = openGood("101", "0");
        plain.findViewById(R.id.tv_shoping).performClick();
        // hasxh "0" skips the dialog: the first tap starts the order with the good's own gid and
        // the starting quantity of 1.
        PrepareOrderBean line = shadowOf(plain).getNextStartedActivity().getParcelableExtra("preprare");
        assertEquals("101", line.getGid());
        assertEquals(1, line.getBuynum());

        GoodDetailActivity detail = openGood("102", "1");
        detail.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        // Confirming before any choice gives the choose-a-spec toast and goes no further.
        sku.findViewById(R.id.tv_affirm).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildAt(1).performClick();
        // Child 1 is refused for stock although the good was opened with 8 left, so this check
        // uses what the SKU reply gives for that choice.
        sku.findViewById(R.id.tv_affirm).performClick();
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * A flag-0 reply; each screen is expected to toast its msg and draw nothing from it.
     */
    private static final String REFUSAL = "{\"flag\":0,\"msg\":\"Stand-in refusal\",\"formhash\":\"standin-formhash\"}";

    @Test
    public void aRefusedDetailOrSkuListShowsTheMsgAndAGoodOutOfStockOpensNothing() {
        loggedIn();
        SERVER.answerOnce("index_igoods_goodsinfo", REFUSAL);
        GoodDetailActivity detail = openGood("102", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // A refused detail leaves the recycler with no rows.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // Clears the toast record, so the next check passes only on a fresh toast with the same
        // msg.
        ShadowToast.reset();
        SERVER.answerOnce("index_igoods_gdxinghao", REFUSAL);
        detail.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // The dialog still opens after a refused SKU list, but with no choices in it.
        assertEquals(0, ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildCount());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Stock 0 and no SKUs: the tap must stop at the stock toast.
        GoodDetailActivity soldOut = openGood("101", "0", "0", 0);
        // Counted before the tap; the last assert fails if the sold-out tap sends any request.
        int before = SERVER.requests().size();
        shadowOf(Looper.getMainLooper()).idle();
        soldOut.findViewById(R.id.tv_shoping).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soldOut).getNextStartedActivity());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void aRefusedGoodsChoiceForAWonBoxShowsTheMsgAndKeepsTheScreen() {
        loggedIn();
        // Type "3" with no SKUs: the tap shows a confirm dialog, and confirming sends setgoods
        // with the did of 502 as mhdid.
        GoodDetailActivity plain = openGood("101", "0", "3", 8);
        SERVER.answerOnce("space_mangheac_setgoods", REFUSAL);
        plain.findViewById(R.id.tv_shoping).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        assertEquals("502", lastRequest().get("mhdid"));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // A refused choice leaves the screen open.
        assertFalse(plain.isFinishing());

        ShadowToast.reset();
        GoodDetailActivity sized = openGood("102", "1", "3", 8);
        // With SKUs, type "3" goes through the SKU dialog first and then through the same confirm
        // dialog.
        sized.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildAt(0).performClick();
        SERVER.answerOnce("space_mangheac_setgoods", REFUSAL);
        sku.findViewById(R.id.tv_affirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        // The chosen SKU's sid of 37 goes with the setgoods request.
        assertEquals("37", lastRequest().get("sid"));
        assertEquals("Stand-in refusal", ShadowToast.getTextOfLatestToast());
        // The refusal leaves both the SKU dialog and the screen open.
        assertTrue(sku.isShowing());
        assertFalse(sized.isFinishing());
    }
}
