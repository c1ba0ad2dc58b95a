package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.FightActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * "My messages", opened from the shop's message icon: paged messages and a row opening its fight.
 */
public class MessageActivityTest extends AppTest {

    /**
     * The screen asks before it builds its list and counts on the reply coming later on the main
     * thread, as it does in the app: so here replies are posted there, not run in place.
     */
    @Before
    public void repliesOnTheMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @Test
    public void theMessagesShowAndAFightMessageOpensItsFight() {
        loggedIn();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());

        // A later page that fails, as a dropped connection does, is asked for again.
        SERVER.answerOnce("space_mynews_mynews", "{\"flag\":\"x\"}");
        messages.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();
        messages.onLoadMore(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", lastRequest().get("page"));
        assertEquals(4, rows.getAdapter().getItemCount());

        row(rows, 2).performClick();
        Intent toFight = shadowOf(messages).getNextStartedActivity();
        assertEquals(FightActivity.class.getName(), toFight.getComponent().getClassName());
        assertEquals(2, toFight.getIntExtra("index", -1));
    }

    @Test
    public void aFlag2ReplyOpensLogin() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
