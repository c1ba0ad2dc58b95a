/*
 * Robolectric tests of the goods screens. openCategory starts GoodTypeActivity with a category id
 * and title. loadedLongAgo uses reflection to move a screen's private timeStemp back, so that
 * onRefresh is not blocked by its time limit. The category and search tests both follow the same
 * path: first page, a failed page asked for again, a refresh past the limit, then a row tap that
 * opens GoodDetailActivity with a GoodsBean. Further tests cover the blank search that sends
 * nothing, the login redirect and the empty view.
 */
package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


/**
 * The goods of one category, the search by name, and the plain goods list screen.
 */
public class GoodsListsTest extends AppTest {

    /**
     * setup() runs the activity's first load, so the request for page 1 has already gone out when
     * this returns.
     */
    private static GoodTypeActivity openCategory() {
        Intent intent = new Intent().putExtra("mid", 7).putExtra("btname", "Stand-in category");
        return Robolectric.buildActivity(GoodTypeActivity.class, intent).setup().get();
    }

    /** The screen's last good load over 300 s (the pull-down limit, timed by the wall clock) ago. */
    private static void loadedLongAgo(Activity screen) throws ReflectiveOperationException {
        // getDeclaredField searches only the exact runtime class, so GoodTypeActivity and
        // SearchActivity must each declare timeStemp themselves; an inherited field would throw
        // NoSuchFieldException.
        Field stamp = screen.getClass().getDeclaredField("timeStemp");
        stamp.setAccessible(true);
        // Moves the stamp one unit past the limit. For example, 1000 becomes 699, so a refresh at
        // time 1000 sees 301 elapsed, which is over 300.
        stamp.setInt(screen, stamp.getInt(screen) - 301);
    }

    @Test
    public void aCategoryShowsItsGoodsPagedAndARowOpensTheGood() throws ReflectiveOperationException {
        loggedIn();
        GoodTypeActivity category = openCategory();
        // The int extra 7 arrives in the request as the string "7".
        assertEquals("7", lastRequest().get("mid"));
        assertEquals("1", lastRequest().get("page"));
        assertEquals("Stand-in category", ((TextView) category.findViewById(R.id.commonTitle)).getText().toString());
        RecyclerView list = category.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // A later page that fails, as a dropped connection does, is asked for again.
        SERVER.answerOnce("index_fenlei_acfeileione", "{\"flag\":\"x\"}");
        // The first call gets the failing reply. The second asks for page 2 again, because the
        // failure did not advance the page, which gives 2 + 2 = 4 rows.
        category.onLoadMore(null);
        category.onLoadMore(null);
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, list.getAdapter().getItemCount());
        // A pull-down past the 300-s limit reloads page 1 in place of the rows.
        loadedLongAgo(category);
        category.onRefresh(null);
        assertEquals("1", lastRequest().get("page"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 carries gid "112". The GoodsBean goes to the detail screen as a Parcelable extra.
        row(list, 1).performClick();
        Intent detail = shadowOf(category).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("112", detail.<GoodsBean>getParcelableExtra("item").getGid());

        // Built with no extras at all; the only check is that setup did not finish the screen.
        Activity plain = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        assertFalse(plain.isFinishing());
    }

    @Test
    public void aSearchByNameShowsTheFoundGoodsAndABlankNameSendsNothing() throws ReflectiveOperationException {
        loggedIn();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The request count is taken before the blank tap, so the assert at 242 proves that the
        // blank name sent no request.
        int before = SERVER.requests().size();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入要搜索的商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());

        // Runs the main-looper work still queued from setup and from the blank tap before the name
        // is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.edit_search)).setText(" tea ");
        // The name " tea " goes out trimmed, as "tea".
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("searchgoods", lastRequest().get("acflag"));
        assertEquals("tea", lastRequest().get("goodsname"));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // The same failed-page retry as the category test, but on the search endpoint.
        SERVER.answerOnce("index_index_searchgoods", "{\"flag\":\"x\"}");
        search.onLoadMore(null);
        search.onLoadMore(null);
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, list.getAdapter().getItemCount());
        // Search has its own timeStemp, so it is rolled back here as well, or the refresh would
        // send nothing.
        loadedLongAgo(search);
        search.onRefresh(null);
        assertEquals("1", lastRequest().get("page"));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).performClick();
        assertEquals(GoodDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFlag2ReplyOpensLogin() {
        // Without loggedIn() the first load's reply leads to LoginActivity, which is the next
        // activity started.
        GoodTypeActivity category = openCategory();
        assertEquals(LoginActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyView() {
        loggedIn();
        // Queued before the screen is built, so the first page comes back with no goods and ismore
        // set to 0.
        SERVER.answerOnce("index_fenlei_acfeileione",
                "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\",\"ismore\":0,\"goods\":[]}");
        GoodTypeActivity category = openCategory();
        assertEquals(View.VISIBLE, category.findViewById(R.id.layout_root).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.recycler_view).getVisibility());
    }
}
