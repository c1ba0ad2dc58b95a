/*
 * Drives the energy, exchange, goods and monthly-pass screens under Robolectric against SERVER,
 * each test logging in first and then reading counts and texts from the built views. Most screens
 * get their replies in place because AppTest runs RxJava on the trampoline, so a click followed by
 * idle() leaves the reply applied; the monthly-pass test instead routes main-thread work through
 * the main looper and drains it with idle(). The shared failed-page check runs against four goods
 * screens that act as OnLoadMoreListener.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.dialog.ZhaoCaiCatDialog;
import com.telrevio.zdj.ui.game.lingFragment.GxFragment;
import com.telrevio.zdj.ui.game.lingFragment.JiJiangFragment;
import com.telrevio.zdj.ui.me.WithDrawActivity;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Energy (the hunt and its disciples) and the exchange and goods screens.
 */
public class EnergyExchangeTest extends AppTest {

    /**
     * Item count of the adapter of the RecyclerView with that id; the view must exist and have an
     * adapter set.
     */
    private static int items(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * A later page whose reply the app cannot read fails as a dropped connection does; the next
     * load-more asks for that page again.
     */
    private static void aFailedPageIsAskedForAgain(Activity screen, String call) {
        // An unreadable reply for the given call; the load-more that follows gets the normal reply
        // again.
        SERVER.answerOnce(call, "{\"flag\":\"x\"}");
        ((OnLoadMoreListener) screen).onLoadMore(null);
        // The failed page shows the network-error toast.
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        ((OnLoadMoreListener) screen).onLoadMore(null);
        // The second load-more still asks for page 2, so the failed page was not counted as
        // loaded: page one's 2 items plus page two's 2 make 4.
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, items(screen, R.id.recycler_view));
    }

    @Test
    public void energyShowsTheHuntAndClaimsItsReward() {
        loggedIn();
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class).setup().get();
        // The hunt texts come from the energy reply during setup: the remaining time in hours,
        // minutes and seconds, and the pending reward in yuan.
        assertEquals("Disciple One", text(energy, R.id.tv_name1));
        assertEquals("剩余:1小时2分钟5秒", text(energy, R.id.tv_time));
        assertEquals("1.5元待领取", text(energy, R.id.tv_hunting_wait_jl));

        // performClick then idle(), as tap() does.
        energy.findViewById(R.id.iv_hunting_hb).performClick();
        idle();
        assertEquals("linghb", lastRequest().get("acflag"));
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        // After a successful claim the pending reward reads 0.
        assertEquals("0元待领取", text(energy, R.id.tv_hunting_wait_jl));

        energy.findViewById(R.id.img1).performClick();
        idle();
        // Tapping the first disciple's picture opens the inviter dialog filled from its reply.
        assertEquals("Stand-in Inviter", text(ShadowDialog.getLatestDialog(), R.id.tv_invte_nickname));

        // Nothing in the app opens the fortune cat price dialog; built on this screen it shows the prices.
        new ZhaoCaiCatDialog(energy).showDialog();
        assertEquals("9.9元", text(ShadowDialog.getLatestDialog(), R.id.tv_cat1_price));
    }

    @Test
    public void exchangeCenterShowsTotalsAndTheInviter() {
        loggedIn();
        ExChangeCenterActivity center = Robolectric.buildActivity(ExChangeCenterActivity.class).setup().get();
        // Totals from the exchange reply: friend count, money and points.
        assertEquals("好友人数：8", text(center, R.id.tv_friends));
        assertEquals("12.34元", text(center, R.id.tv_price));
        assertEquals("42点", text(center, R.id.tv_price3));

        center.findViewById(R.id.tv_contact_man).performClick();
        idle();
        assertEquals("Stand-in Inviter", text(ShadowDialog.getLatestDialog(), R.id.tv_invte_nickname));
        // Only the start of InvitePersonListActivity is checked here, not its list.
        center.findViewById(R.id.rl_invite_person).performClick();
        idle();
        assertEquals(InvitePersonListActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jadeExchangePagesAndOpensAGood() {
        loggedIn();
        JadeChangeActivitly jade = Robolectric.buildActivity(JadeChangeActivitly.class).setup().get();
        // The first page is 1 and holds 2 items; load-more asks for page 2 with acflag acduihuan
        // and appends, giving 4.
        assertEquals("1", lastRequest().get("page"));
        assertEquals(2, items(jade, R.id.recycler_view));

        jade.onLoadMore(null);
        assertEquals("acduihuan", lastRequest().get("acflag"));
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, items(jade, R.id.recycler_view));

        RecyclerView list = jade.findViewById(R.id.recycler_view);
        // Measured with unspecified specs and laid out at 600 by 1200 so the rows exist as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        // The second row opens GoodDetailActivity with type "1".
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(jade).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void goodsScreensListTheirGoods() {
        loggedIn();
        // Each goods screen asks with its own acflag and lists the 2 items of its first page.
        assertEquals(2, items(Robolectric.buildActivity(SilverGoodActivitly.class).setup().get(), R.id.recycler_view));
        assertEquals("acbaiyin", lastRequest().get("acflag"));
        assertEquals(2, items(Robolectric.buildActivity(SongLanbiActivity.class).setup().get(), R.id.recycler_view));
        assertEquals("acjiangli", lastRequest().get("acflag"));
        assertEquals(2, items(Robolectric.buildActivity(YueLingGoodActivity.class).setup().get(), R.id.recycler_view));
        assertEquals("acyueling", lastRequest().get("acflag"));
    }

    @Test
    public void aFailedPageOfGoodsIsAskedForAgain() {
        loggedIn();
        // Each screen is paired with the call its load-more hits, so the queued failure reaches
        // the right request.
        aFailedPageIsAskedForAgain(Robolectric.buildActivity(SongLanbiActivity.class).setup().get(), "index_fenlei_acjiangli");
        aFailedPageIsAskedForAgain(Robolectric.buildActivity(SilverGoodActivitly.class).setup().get(), "index_fenlei_acbaiyin");
        aFailedPageIsAskedForAgain(Robolectric.buildActivity(YueLingGoodActivity.class).setup().get(), "index_fenlei_acyueling");
        aFailedPageIsAskedForAgain(Robolectric.buildActivity(JadeChangeActivitly.class).setup().get(), "index_fenlei_acduihuan");
    }

    @Test
    public void monthlyPassDetailWithItsThreeLists() {
        loggedIn();
        // The screen builds its tabs in the reply: as on a phone, the reply arrives through the
        // main looper once the screen is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        YuelingDetailActivity detail = Robolectric.buildActivity(YuelingDetailActivity.class).setup().get();
        // Runs the reply posted to the looper, which builds the tabs.
        idle();
        assertEquals("123.45元", text(detail, R.id.tv_current_money));
        assertEquals("您还未开通月令,再有19.9元开通", text(detail, R.id.tv_open_state));
        // The GxFragment tab shows first, with 2 rows.
        assertEquals(2, listOf(detail, GxFragment.class));

        // Each radio button switches tab and asks for its list: rb_jsx sends willlist, rb_sx sends
        // overlist.
        detail.findViewById(R.id.rb_jsx).performClick();
        idle();
        assertEquals("willlist", lastRequest().get("acflag"));
        assertEquals(2, listOf(detail, JiJiangFragment.class));
        detail.findViewById(R.id.rb_sx).performClick();
        idle();
        assertEquals("overlist", lastRequest().get("acflag"));

        // The withdraw button sends settixian and then starts WithDrawActivity.
        detail.findViewById(R.id.tv_crash).performClick();
        idle();
        assertEquals("settixian", lastRequest().get("acflag"));
        assertEquals(WithDrawActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the first attached fragment of the given class and counts its recycler_gx items; a
     * missing tab fails the test with the tab's name.
     */
    private static int listOf(YuelingDetailActivity detail, Class<? extends Fragment> tab) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return ((RecyclerView) fragment.getView().findViewById(R.id.recycler_gx)).getAdapter().getItemCount();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
