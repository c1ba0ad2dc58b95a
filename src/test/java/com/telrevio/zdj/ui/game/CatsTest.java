/*
 * Exercises the fortune-cat screens, idling the main looper after each tap so replies and dialogs
 * land before the checks. The coupon figures run through the tests: 12.5 at start, 10.0 withdrawn
 * leaving 2.5, and an exchange for beans, after which the 2.5 left is refused without a request.
 * The record list pages on a minid cursor from the reply. The upgrade dialog refuses an amount of
 * 15 blue coins.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The fortune cat: choosing a cat, withdrawing coupons, raising its level and the records.
 */
public class CatsTest extends AppTest {

    @Test
    public void choosingACatAndWithdrawingCoupons() {
        loggedIn();
        // Checked with no idle, so the init reply has landed by the end of setup.
        CaiCatActivity cats = Robolectric.buildActivity(CaiCatActivity.class).setup().get();
        assertEquals("蓝色招财猫", text(cats, R.id.tv_my_cat_name));
        assertEquals("12.5", text(cats, R.id.tv_quan_num));

        // The black cat's dialog confirms through tv_look_ad, which selects maoid 1. The idle that
        // follows applies the reply to the name.
        cats.findViewById(R.id.rela_heimao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_ad).performClick();
        assertEquals("doselect", lastRequest().get("acflag"));
        assertEquals("1", lastRequest().get("maoid"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黑色招财猫", text(cats, R.id.tv_my_cat_name));

        cats.findViewById(R.id.tv_draw_reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog draw = ShadowDialog.getLatestDialog();
        // 10.0 can be withdrawn out of 12.5. After dotixian, 12.5 - 10.0 = 2.5 stays on the
        // screen.
        assertEquals("可提取：10.0元", text(draw, R.id.tv_draw_num));
        draw.findViewById(R.id.tv_draw_money).performClick();
        assertEquals("dotixian", lastRequest().get("acflag"));
        assertEquals("2.5", text(cats, R.id.tv_quan_num));
    }

    @Test
    public void exchangingCouponsForBeans() {
        loggedIn();
        CatDouUpGradeActivity upgrade = Robolectric.buildActivity(CatDouUpGradeActivity.class).setup().get();
        // Starts from the same 12.5 coupons. One exchange of douplv ends with 180 beans shown.
        assertEquals("12.5券", text(upgrade, R.id.tv_all_quan));
        upgrade.findViewById(R.id.tv_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("douplv", lastRequest().get("acflag"));
        assertEquals("180豆", text(upgrade, R.id.tv_all_dou));
        assertEquals("恭喜您兑换成功！", ShadowToast.getTextOfLatestToast());

        // 2.5 coupons left are below the 10 an exchange needs: no request goes out.
        int sent = SERVER.requests().size();
        upgrade.findViewById(R.id.tv_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("红包券不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, SERVER.requests().size());
    }

    @Test
    public void myRecordsPageOnTheCursorTheServerGives() {
        loggedIn();
        // The first page holds 2 rows and was asked for with minid 0.
        CatMyRecordActivity records = Robolectric.buildActivity(CatMyRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rlv_order_whole);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("0", lastRequest().get("minid"));

        // onLoadMore is called directly with null, bypassing the refresh layout. The request
        // carries minid 29 from the last reply, and the new rows are appended to make 4.
        records.onLoadMore(null);
        assertEquals("historymy", lastRequest().get("acflag"));
        assertEquals("29", lastRequest().get("minid"));
        assertEquals(4, list.getAdapter().getItemCount());

        // onRefresh sends minid 0 again and replaces the rows with the first page's 2.
        records.onRefresh(null);
        assertEquals("0", lastRequest().get("minid"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void upgradingACatAsksForAMultipleOfTen() {
        // Not logged in. The grade button's started intent is reused to build UpdateCatActivity,
        // so that screen gets whatever extras ZcmActivity put in it.
        ZcmActivity zcm = Robolectric.buildActivity(ZcmActivity.class).setup().get();
        zcm.findViewById(R.id.tv_grade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(zcm).getNextStartedActivity();
        UpdateCatActivity update = Robolectric.buildActivity(UpdateCatActivity.class, next).setup().get();
        RecyclerView list = update.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());

        update.findViewById(R.id.tv_duihuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exchange = ShadowDialog.getLatestDialog();
        // At 0.8 per blue coin, 15 coins show ¥12.00 (15 × 0.8 = 12). Tapping OK with 15 is still
        // refused with a toast.
        assertEquals("兑换比：0.8元=1蓝币", text(exchange, R.id.tv_bilv));
        ((EditText) exchange.findViewById(R.id.et_input_lanbi)).setText("15");
        assertEquals("¥12.00", text(exchange, R.id.tv_lanbi_num));
        exchange.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确数额！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawingOrUpgradingBeforeTheCatLoadedShowsAToast() {
        loggedIn();
        // The cat's init reply fails once with flag 0, so its msg is toasted and no cat data
        // loads.
        SERVER.answerOnce("space_gamecat_catinit", "{\"flag\":0,\"msg\":\"系统繁忙\"}");
        CaiCatActivity cats = Robolectric.buildActivity(CaiCatActivity.class).setup().get();
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        tap(cats.findViewById(R.id.tv_draw_reward));
        assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first tap's toast.
        ShadowToast.reset();
        tap(cats.findViewById(R.id.tv_cat_upgrade));
        assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast());
    }
}
