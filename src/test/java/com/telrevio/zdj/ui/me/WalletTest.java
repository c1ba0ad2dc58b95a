/*
 * Covers the wallet screens against the fake server's stored replies, with a user logged in before
 * each test. The balance of 123.45 recurs across the withdrawal, income-centre and board checks.
 * The withdrawal tests pick a preset row, tap withdraw, and read either the request sent or the
 * toast that stopped it. The paging checks call onLoadMore directly and read the minid cursor each
 * list sends next.
 */
package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrevio.zdj.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet screens: withdrawing, its records, the income centre and its board, the fans.
 */
public class WalletTest extends MeTest {

    @Before
    public void user() {
        loggedIn();
    }

    @Test
    public void withdrawalOfAPresetGoesThroughAlipay() {
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        assertEquals("￥123.45", text(screen.findViewById(R.id.tv_price)));
        // The WeChat option is hidden, which leaves Alipay as the only withdrawal route on this
        // screen.
        assertEquals(View.GONE, screen.findViewById(R.id.rb_wx).getVisibility());
        RecyclerView presets = screen.findViewById(R.id.recycler_view);
        assertEquals(3, presets.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view_tip)).getAdapter().getItemCount());

        // The second preset is sent as tixian 500, and after the success toast the shown balance
        // drops from 123.45 to 113.45.
        tap(row(presets, 1));
        tap(screen.findViewById(R.id.tv_with_draw));
        // This request carries its action under ac rather than acflag.
        assertEquals("tixianzfb", lastRequest().get("ac"));
        assertEquals("500", lastRequest().get("tixian"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("￥113.45", text(screen.findViewById(R.id.tv_price)));

        tap(screen.findViewById(R.id.tv_right_text));
        assertEquals(DrawRecordActivity.class.getName(), started(screen));
        Robolectric.buildActivity(MyWalletActivity.class).setup();
    }

    @Test
    public void aPresetAboveTheBalanceOnlyByItsCentsIsNotSent() {
        // 123.80 against a balance of 123.45.
        SERVER.answerOnce("space_logregzfb_getinfor",
                storedReply("space_logregzfb_getinfor", "[100,500,1000]", "[100,500,12380]"));
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        assertEquals("￥123.45", text(screen.findViewById(R.id.tv_price)));
        int asked = SERVER.requests().size();

        // Index 2 picks the 12380 preset. 123.80 exceeds 123.45 by only 35 cents, and the screen
        // still refuses it with a toast and no request.
        tap(row(screen.findViewById(R.id.recycler_view), 2));
        tap(screen.findViewById(R.id.tv_with_draw));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, SERVER.requests().size());
    }

    @Test
    public void incomeCentreShowsTheSummaryTabsAndBoard() {
        IncomeCenterActivity income = Robolectric.buildActivity(IncomeCenterActivity.class).setup().get();
        assertEquals("500.0", text(income.findViewById(R.id.tv_leiji)));
        assertEquals("123.45", text(income.findViewById(R.id.tv_yue)));
        assertEquals("180.0", text(income.findViewById(R.id.tv_daidao)));
        RecyclerView records = income.findViewById(R.id.recycler_record);
        assertEquals(2, records.getAdapter().getItemCount());

        // The month tab restarts its list, so minid is 0 and the two records replace the earlier
        // ones rather than adding to them.
        tap(income.findViewById(R.id.rb_month));
        assertEquals("benyue", lastRequest().get("acflag"));
        assertEquals("0", lastRequest().get("minid"));
        assertEquals(2, records.getAdapter().getItemCount());

        tap(income.findViewById(R.id.tv_on_withdraw));
        assertEquals(WithDrawActivity.class.getName(), started(income));
        tap(income.findViewById(R.id.ll_kanban));
        assertEquals(BoardActivity.class.getName(), started(income));
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        assertEquals("123.45", text(board.findViewById(R.id.tv_shouyi)));
        assertEquals("7", text(board.findViewById(R.id.tv_pintuan_num)));
        assertEquals(2, ((RecyclerView) board.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void recordListsSendTheirCursorOnLoadMore() {
        DrawRecordActivity draws = Robolectric.buildActivity(DrawRecordActivity.class).setup().get();
        // The first load sends minid 0. The next page sends 7, a cursor taken from what was
        // loaded, and the list grows from 2 to 4 rows by appending.
        assertEquals("0", lastRequest().get("minid"));
        draws.onLoadMore(draws.findViewById(R.id.refreshLayout));
        assertEquals("getlist", lastRequest().get("acflag"));
        assertEquals("7", lastRequest().get("minid"));
        assertEquals(4, ((RecyclerView) draws.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        FanListActivity fans = Robolectric.buildActivity(FanListActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) fans.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        fans.onLoadMore(fans.findViewById(R.id.refreshLayout));
        assertEquals("yaolist", lastRequest().get("acflag"));
        assertEquals("31", lastRequest().get("minid"));

        // The income centre's today tab goes on with todaymore, whose reply says there is no more.
        IncomeCenterActivity income = Robolectric.buildActivity(IncomeCenterActivity.class).setup().get();
        SmartRefreshLayout refresh = income.findViewById(R.id.refreshLayout);
        // After the first todaymore reply reports no more pages, a second onLoadMore sends
        // nothing, as the unchanged request count shows.
        income.onLoadMore(refresh);
        assertEquals("todaymore", lastRequest().get("acflag"));
        assertEquals("21", lastRequest().get("minid"));
        int asked = SERVER.requests().size();
        income.onLoadMore(refresh);
        assertEquals(asked, SERVER.requests().size());
    }
}
