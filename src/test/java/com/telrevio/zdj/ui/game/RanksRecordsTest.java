/*
 * Drives the ranking screen and three record screens under Robolectric against SERVER after
 * loggedIn(), checking row counts and the paging cursor each load-more sends. The lists page by a
 * minid cursor: each first request sends 0 and each load-more sends a value from the server's
 * reply. Only the combat record test routes main-thread work through the looper, because its list
 * is set up after the request starts.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The rankings and the records: combat, contribution, draws and invited friends.
 */
public class RanksRecordsTest extends AppTest {

    /**
     * Item count of that list's adapter.
     */
    private static int items(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void rankingsPageAndShareTheInvite() {
        loggedIn();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        idle();
        // Filled from the attached fragments; if several match, the last one is kept.
        IncomeFragment energy = null;
        for (Fragment fragment : rank.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IncomeFragment) {
                energy = (IncomeFragment) fragment;
            }
        }
        RecyclerView list = energy.getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // First-page cursor 0; load-more sends nengliang with minid 244 and brings the list to 4.
        assertEquals("0", lastRequest().get("minid"));
        energy.onLoadMore(null);
        assertEquals("nengliang", lastRequest().get("acflag"));
        assertEquals("244", lastRequest().get("minid"));
        assertEquals(4, list.getAdapter().getItemCount());

        ((ViewPager) rank.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // Switching to page 1 loads the second ranking, acflag hongbao.
        assertEquals("hongbao", lastRequest().get("acflag"));

        // The add button asks for yaoqing and shows the user's code in a dialog.
        rank.findViewById(R.id.tv_add).performClick();
        idle();
        assertEquals("yaoqing", lastRequest().get("acflag"));
        assertEquals("我的二维码：SI1001",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_my_code)).getText().toString());
    }

    @Test
    public void combatRecordOfAVillage() {
        loggedIn();
        // The reply fills a list that is set up after the request starts: as on a phone, it
        // arrives through the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Intent intent = new Intent().putExtra("id", "9");
        CombatRecordActivity combat = Robolectric.buildActivity(CombatRecordActivity.class, intent).setup().get();
        // Drains the looper so the reply fills the list; the id extra "9" is sent as czid.
        idle();
        assertEquals("9", lastRequest().get("czid"));
        assertEquals(2, items(combat, R.id.recycler_combat_record));
    }

    @Test
    public void recordListsPageOnTheServerCursor() {
        loggedIn();
        // Serves the stored history reply with "36" replaced by "123456"; the first row then shows
        // that number as 12w.
        SERVER.answerOnce("space_gamecat_history", storedReply("space_gamecat_history", "\"36\"", "\"123456\""));
        KaiJiangRecordActivity draws = Robolectric.buildActivity(KaiJiangRecordActivity.class).setup().get();
        assertEquals(2, items(draws, R.id.rlv_order_whole));
        assertEquals("12w", text(row(draws.findViewById(R.id.rlv_order_whole), 0), R.id.tv_allnum1));
        // Load-more sends history with minid 29.
        draws.onLoadMore(null);
        assertEquals("history", lastRequest().get("acflag"));
        assertEquals("29", lastRequest().get("minid"));

        InvitePersonListActivity invited = Robolectric.buildActivity(InvitePersonListActivity.class).setup().get();
        // Invited friends start at minid 0; yaolist with 77 then brings the list to 4 rows.
        assertEquals("0", lastRequest().get("minid"));
        assertEquals(2, items(invited, R.id.recycler_view));
        invited.onLoadMore(null);
        assertEquals("yaolist", lastRequest().get("acflag"));
        assertEquals("77", lastRequest().get("minid"));
        assertEquals(4, items(invited, R.id.recycler_view));

        ContributeRecordActivity contribution = Robolectric.buildActivity(ContributeRecordActivity.class).setup().get();
        // Contribution pages with getlist: 0 first, then 88.
        assertEquals("getlist", lastRequest().get("acflag"));
        assertEquals("0", lastRequest().get("minid"));
        assertEquals(2, items(contribution, R.id.recycler_view));
        contribution.onLoadMore(null);
        assertEquals("88", lastRequest().get("minid"));
        assertEquals(4, items(contribution, R.id.recycler_view));
    }
}
