/*
 * Robolectric tests of the shop tab that MainActivity shows first. openShopTab stores "isTest",
 * builds the activity, runs the main looper and returns the attached TraceFragment; the tests then
 * read the activity's started intents through the main field. The tests check the counts in the
 * banner, goods list, ad grid and pager, and where each tap leads. They also check load-more,
 * which asks for a failed page again and then stops sending requests, and the empty view for an
 * empty first page.
 */
package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.MessageActivity;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.utils.SpUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * The shop home tab: banner, ad grid, new goods pager and the paged goods list.
 */
public class TraceFragmentTest extends AppTest {

    /**
     * Set by openShopTab. Tests read intents from it, so the tab must be opened first.
     */
    private MainActivity main;

    /** The app as a user who was here before opens it: the shop is the first tab. */
    private TraceFragment openShopTab() {
        SpUtils.putSharePre("isTest", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike the messages tab no tap is needed. Idling attaches the fragment and applies the
        // first page.
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TraceFragment) {
                return (TraceFragment) f;
            }
        }
        // Only reached when no attached fragment is a TraceFragment.
        throw new AssertionError("no shop tab");
    }

    @Test
    public void shopTabShowsItsListsAndARowOpensTheGood() {
        loggedIn();
        TraceFragment shop = openShopTab();
        View root = shop.getView();
        // rlv_commic_me is the paged goods list and rlv_ad is the ad grid.
        RecyclerView goods = root.findViewById(R.id.rlv_commic_me);
        RecyclerView ads = root.findViewById(R.id.rlv_ad);
        assertEquals(2, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(2, ads.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) root.findViewById(R.id.viewPager)).getAdapter().getCount());

        row(goods, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 of the goods list carries gid "101".
        assertEquals("101", detail.<GoodsBean>getParcelableExtra("item").getGid());

        // Ad 1 opens a category with the int extra mid 7. Ad 0 instead sends a getgoods request
        // and then opens the detail screen.
        row(ads, 1).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodTypeActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(7, category.getIntExtra("mid", 0));
        row(ads, 0).performClick();
        assertEquals("getgoods", lastRequest().get("acflag"));
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        root.findViewById(R.id.iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Runs queued main-looper work before the search bar is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.ll_edit_bg).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilTheServerHasNoMore() {
        loggedIn();
        TraceFragment shop = openShopTab();
        RecyclerView goods = shop.getView().findViewById(R.id.rlv_commic_me);
        // A later page that fails, as a dropped connection does, is asked for again.
        SERVER.answerOnce("index_index_acgetmore", "{\"flag\":\"x\"}");
        // The failing reply is used up here, and the count is taken after it.
        shop.onLoadMore(null);
        int before = SERVER.requests().size();

        // Page 2 is asked for again after the failure, which gives 2 + 2 = 4 rows.
        shop.onLoadMore(null);
        assertEquals("acgetmore", lastRequest().get("acflag"));
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, goods.getAdapter().getItemCount());

        shop.onLoadMore(null);
        shop.onRefresh(null);
        // before + 1 covers only the page-2 request, so neither the load-more after it nor the
        // refresh sent a request.
        assertEquals(before + 1, SERVER.requests().size());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() {
        loggedIn();
        // Queued before the tab opens, so the first page has no goods and ismore is 0.
        SERVER.answerOnce("index_index_acinitdata", "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\","
                + "\"ismore\":0,\"addimg\":\"standin/\",\"istest\":1,\"gamehide\":0,\"goods\":[]}");
        View root = openShopTab().getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_root).getVisibility());
        // The empty layout_root is shown and the goods list is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.rlv_commic_me).getVisibility());
    }
}
