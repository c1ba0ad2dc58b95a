/*
 * Robolectric tests of the messages tab inside MainActivity. openMessagesTab stores the "isTest"
 * preference, builds MainActivity, taps the rb_trace_group button, runs the main looper and then
 * picks the MessageFragment out of the activity's fragments. The tests check four things: the
 * first request and its rows, a fight row's intent to FightActivity, paging with a failed page
 * asked for again followed by a refresh, and the empty view. openMessagesTab must run before
 * anything reads the shared main field.
 */
package com.telrevio.zdj.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.FightActivity;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * The messages tab: paged messages, refresh, and a fight message's row opening its fight.
 */
public class MessageFragmentTest extends AppTest {

    /**
     * Null until openMessagesTab sets it, so a test must open the tab before calling
     * shadowOf(main) to read the intents it started.
     */
    private MainActivity main;

    private MessageFragment openMessagesTab() {
        // Stored before the activity is built, so the value is already in place while setup runs.
        SpUtils.putSharePre("isTest", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the messages tab. Idling afterwards runs the posted work, so the fragment is
        // attached and its first page is in place before the search below.
        main.findViewById(R.id.rb_trace_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test never adds the fragment itself; MainActivity does, so the fragment is found by
        // type among the attached fragments and the first match is returned.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        // Only reached when no attached fragment is a MessageFragment. It fails with a plain
        // message instead of a NullPointerException further on.
        throw new AssertionError("no messages tab");
    }

    @Test
    public void theTabShowsTheMessagesAndAFightMessageOpensItsFight() {
        loggedIn();
        RecyclerView rows = openMessagesTab().getView().findViewById(R.id.recycler_view);
        assertEquals("mynews", lastRequest().get("acflag"));
        assertEquals(2, rows.getAdapter().getItemCount());
        // With the default replies, row 0 is the fight message, with the revenge label, and row 1
        // is a system message.
        View fight = row(rows, 0);
        assertEquals("前往复仇>>", ((TextView) fight.findViewById(R.id.tv_fuchou)).getText().toString());
        assertEquals("系统消息", ((TextView) row(rows, 1).findViewById(R.id.tv_system_message)).getText().toString());

        fight.performClick();
        Intent toFight = shadowOf(main).getNextStartedActivity();
        assertEquals(FightActivity.class.getName(), toFight.getComponent().getClassName());
        // Both ids are read with getStringExtra, so the screen has to put them as strings, not
        // ints.
        assertEquals("10002", toFight.getStringExtra("fcuid"));
        assertEquals("501", toFight.getStringExtra("fcnid"));
    }

    @Test
    public void loadMoreAsksForThePageAfterTheServersAndRefreshStartsAgain() {
        loggedIn();
        MessageFragment messages = openMessagesTab();
        RecyclerView rows = messages.getView().findViewById(R.id.recycler_view);
        assertEquals("1", lastRequest().get("isfirst"));

        // A later page that fails, as a dropped connection does, is asked for again.
        SERVER.answerOnce("space_mynews_mynews", "{\"flag\":\"x\"}");
        // The first call gets the "flag":"x" reply. The second call still asks for page 2, so a
        // failed page does not move the counter on, and the rows go from 2 to 2 + 2 = 4. No looper
        // is idled here, so the asserts depend on each reply landing before onLoadMore returns.
        messages.onLoadMore(null);
        messages.onLoadMore(null);
        assertEquals("2", lastRequest().get("page"));
        assertEquals("0", lastRequest().get("isfirst"));
        assertEquals(4, rows.getAdapter().getItemCount());

        // A refresh goes back to page 1 with isfirst "1" and replaces the 4 rows with the 2 of
        // page 1, rather than adding them.
        messages.onRefresh(null);
        assertEquals("1", lastRequest().get("page"));
        assertEquals("1", lastRequest().get("isfirst"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyInboxShowsTheEmptyView() {
        loggedIn();
        // Queued before the tab opens, so the first load gets an empty news list with more set to
        // 0.
        SERVER.answerOnce("space_mynews_mynews",
                "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\",\"page\":1,\"more\":0,\"news\":[]}");
        View root = openMessagesTab().getView();
        // layout_root is the view shown for an empty list, and the list itself is gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_root).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.recycler_view).getVisibility());
    }
}
