/*
 * Drives the blind-box screens under Robolectric against the shared SERVER and checks three rules:
 * a not-logged-in reply sends each screen to LoginActivity, the won-items screen refuses to send
 * with nothing selected before any request leaves, and the lists page by the cursor or page number
 * the server sets. Tests that need a session call loggedIn() first; the fragment, last, pull and
 * sent helpers come from BlindTest.
 */
package com.telrevio.zdj.ui.blind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The rules the blind-box jobs rest on: a not-logged-in reply, a request refused before it is
 * sent, and the paging cursors of the lists.
 */
public class BlindRulesTest extends BlindTest {

    /**
     * Takes the next started intent, so each call consumes one started screen.
     */
    private static void assertLogin(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNotLoggedInReplyOpensTheLoginScreen() {
        // No loggedIn() call here, so each screen's first request is answered as not logged in and
        // LoginActivity is started during setup.
        assertLogin(Robolectric.buildActivity(BlindDetailActivity.class, new Intent().putExtra("id", 1)).setup().get());
        assertLogin(Robolectric.buildActivity(CZhongBlindActivity.class, new Intent().putExtra("zid", 31)).setup().get());
        BlindListActivity list = Robolectric.buildActivity(BlindListActivity.class).setup().get();
        // The list screen's reply is applied only once posted work runs, hence idle() before the
        // check; the screen also finishes itself.
        idle();
        assertLogin(list);
        assertTrue(list.isFinishing());
    }

    @Test
    public void sendingWonItemsWithNoneSelectedIsRefusedBeforeAnyRequest() {
        loggedIn();
        CZhongBlindActivity activity = Robolectric.buildActivity(CZhongBlindActivity.class,
                new Intent().putExtra("zid", 31)).setup().get();
        // Request count taken before the taps: an equal count afterwards shows both refusals
        // happen in the app without a request.
        int before = SERVER.requests().size();
        tap(activity.findViewById(R.id.tv_jishou));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion can only pass on a toast from the second tap.
        ShadowToast.reset();
        tap(activity.findViewById(R.id.tv_fahuo));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void recordListsPageByTheServersCursor() {
        loggedIn();
        BlindListActivity activity = Robolectric.buildActivity(BlindListActivity.class).setup().get();
        idle();
        WaitChaiFragment waiting = fragment(activity, WaitChaiFragment.class);
        // The first page asks with cursor 0.
        assertEquals("0", last("daichai").get("minid"));
        // A pull of -300 loads the next page, sent with cursor 120; a pull of 300 refreshes and
        // sends 0 again.
        pull(waiting, R.id.recycler_view, -300);
        assertEquals("120", last("daichai").get("minid"));
        pull(waiting, R.id.recycler_view, 300);
        assertEquals("0", last("daichai").get("minid"));

        // The not-won list's reply says no more: its footer says so and a pull up asks for nothing.
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        NoCZFragment notWon = fragment(activity, NoCZFragment.class);
        ViewGroup layout = notWon.getView().findViewById(R.id.refreshLayout);
        // The footer is the refresh layout's last child.
        assertEquals("没有更多数据了", ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString());
        Map<String, String> first = last("weizhong");
        assertEquals("0", first.get("mindb"));
        // Counting the not-won requests before and after the pull shows that no request was sent.
        int pages = sent("weizhong").size();
        pull(notWon, R.id.recycler_view, -300);
        assertEquals(pages, sent("weizhong").size());
    }

    @Test
    public void theShopGridPagesByPageNumber() {
        loggedIn();
        BlindShowActivity shop = Robolectric.buildActivity(BlindShowActivity.class,
                new Intent().putExtra("fid", 6)).setup().get();
        idle();
        ViewPager pager = shop.findViewById(R.id.viewPager);
        Fragment phones = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The grid pages by number, starting at 1.
        assertEquals("1", last("acfenlei").get("page"));
        // A later page that fails, as a dropped connection does, is asked for again.
        SERVER.answerOnce("index_fenlei_acfenlei", "{\"flag\":\"x\"}");
        ((BlindShowFragment) phones).onLoadMore(null);
        // After the failed load the pull still asks for page 2, and the fid extra 6 is sent with
        // it; a pull down asks for page 1 again.
        pull(phones, R.id.rlv_wait_pay, -300);
        assertEquals("2", last("acfenlei").get("page"));
        assertEquals("6", last("acfenlei").get("fid"));
        pull(phones, R.id.rlv_wait_pay, 300);
        assertEquals("1", last("acfenlei").get("page"));
    }
}
