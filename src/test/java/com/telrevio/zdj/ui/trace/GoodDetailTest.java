package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
        GoodsBean good = new GoodsBean();
        good.setGid(gid);
        good.setSubject("Stand-in cup");
        good.setShop_price(3500);
        good.setMarket_price(4000);
        good.setHasxh(hasxh);
        GoodsbuyBean buy = new GoodsbuyBean();
        buy.setGoodsqty(8);
        buy.setBuyadd("2");
        buy.setBuynum("1");
        Intent intent = new Intent().putExtra("item", good).putExtra("goodsbuyBean", buy).putExtra("type", "0");
        return Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theDetailShowsTheGoodAndASkuChoiceLeadsToTheOrder() {
        loggedIn();
        GoodDetailActivity detail = openGood("102", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("102", ListRows.lastRequest(SERVER.requests()).get("gid"));
        assertEquals("￥35.00", text(detail.findViewById(R.id.tv_price)));
        assertEquals("已售3", text(detail.findViewById(R.id.tv_good_saleout)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());

        detail.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        assertEquals("gdxinghao", ListRows.lastRequest(SERVER.requests()).get("acflag"));
        ViewGroup choices = sku.findViewById(R.id.flowLayout1);
        assertEquals(2, choices.getChildCount());
        choices.getChildAt(0).performClick();
        assertEquals("已选择 White Small", text(sku.findViewById(R.id.tv_choose_specification)));
        sku.findViewById(R.id.iv_add_goods).performClick();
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
        PrepareOrderBean line = shadowOf(plain).getNextStartedActivity().getParcelableExtra("preprare");
        assertEquals("101", line.getGid());
        assertEquals(1, line.getBuynum());

        GoodDetailActivity detail = openGood("102", "1");
        detail.findViewById(R.id.tv_shoping).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        sku.findViewById(R.id.tv_affirm).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildAt(1).performClick();
        sku.findViewById(R.id.tv_affirm).performClick();
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
