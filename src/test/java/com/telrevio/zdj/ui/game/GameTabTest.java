/*
 * Drives MainActivity's game tab under Robolectric and checks it against the requests SERVER
 * records and the texts the views show. The tab covers a drag between grid cells that attacks,
 * opening a box for its reward, learning, speeding up and equipping a skill, summoning a beast,
 * and the golden egg paid after the reward video. Each test opens the tab through openGameTab and
 * then acts by clicks or synthetic touches. Steps that depend on time are moved on by idling the
 * main looper for a set duration, so the order of click, idle and assert matters.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.view.XGridView;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class GameTabTest extends AppTest {

    /**
     * Logs in and stores ISCACHE as 1 before the activity is built. It then runs MainActivity
     * through its full lifecycle, selects the game tab and drains the main looper, so the tab's
     * startup requests and their replies have landed before any test reads a view.
     */
    private MainActivity openGameTab() {
        loggedIn();
        SpUtils.putSharePre("ISCACHE", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Sends one synthetic touch of the given action at the centre of the grid's child at index
     * cell; a child spanning left 0 to right 100 gets x = 50. The coordinates are relative to the
     * grid, which is the frame dispatchTouchEvent on the grid uses. Down time and event time are
     * both the current uptime.
     */
    private static void touch(XGridView grid, int action, int cell) {
        View child = grid.getChildAt(cell);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void draggingOntoASameTypeCellAttacks() {
        MainActivity main = openGameTab();
        XGridView grid = main.findViewById(R.id.month_grid);
        // The month grid has twelve cells, and energy starts at 120 before the attack.
        assertEquals(12, grid.getChildCount());
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());

        // A down on cell 0, a move onto cell 1 and an up there make one drag, which is sent as
        // celid "1a2".
        touch(grid, MotionEvent.ACTION_DOWN, 0);
        touch(grid, MotionEvent.ACTION_MOVE, 1);
        touch(grid, MotionEvent.ACTION_UP, 1);

        List<Map<String, String>> requests = SERVER.requests();
        // The attack must be the last recorded request, so nothing may be sent after the up event;
        // energy then drops from 120 to 110, a cost of 10.
        Map<String, String> attack = requests.get(requests.size() - 1);
        assertEquals("gongji", attack.get("acflag"));
        assertEquals("1a2", attack.get("celid"));
        assertEquals("110", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());
    }

    @Test
    public void openingABoxShowsItsReward() {
        MainActivity main = openGameTab();
        // The box dialog asks for its count while it is being built; as on a phone, the reply
        // reaches it through the main looper once it is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // The click opens the box dialog, and idling lets the queued count reply reach it once it
        // is built.
        main.findViewById(R.id.tv_draw_reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("宝箱券x3", text(box, R.id.tv_box_quan));

        // A second passes before the next box is opened, and 1.5 seconds more let the opening run
        // until the reward dialog is the latest one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        box.findViewById(R.id.tv_open_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("30", text(reward, R.id.tv_nl));
        assertEquals("2.5元", text(reward, R.id.tv_hb));
        // The reward's 30 energy shows on the tab: 120 + 30 = 150.
        assertEquals("150", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());
    }

    @Test
    public void learningSpeedingUpAndEquippingASkill() {
        MainActivity main = openGameTab();
        // Robolectric only records the started activity, so the test builds StudyRoomActivity
        // itself from that intent; its setup alone sends the xuetang request.
        main.findViewById(R.id.rela_technical).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyRoomActivity.class.getName(), intent.getComponent().getClassName());
        StudyRoomActivity study = Robolectric.buildActivity(StudyRoomActivity.class, intent).setup().get();
        assertEquals("xuetang", lastRequest().get("acflag"));
        RecyclerView list = study.findViewById(R.id.recycler_view);
        // Four skills, 500 jade, and the first skill not yet learned.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("500", text(study, R.id.tv_yushi));
        assertEquals("未学习", text(study, R.id.tv_study_state));

        View action = study.findViewById(R.id.tv_study_action);
        // The first tap begins learning with beginxx; ten seconds of looper time later the
        // countdown reads 00:29:50.
        action.performClick();
        assertEquals("beginxx", lastRequest().get("acflag"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("学习中 00:29:50", text(study, R.id.tv_study_state));

        // A refused speed-up shows its msg and leaves the jade and the learning state.
        SERVER.answerOnce("space_gmxuetang_jiashu", "{\"flag\":0,\"msg\":\"玉石不足\"}");
        action.performClick();
        // Idling lets the refused reply be handled before the toast and the labels are read.
        idle();
        assertEquals("玉石不足", ShadowToast.getTextOfLatestToast());
        assertEquals("500", text(study, R.id.tv_yushi));
        assertEquals("加速", text(study, R.id.tv_study_action));

        // This speed-up succeeds: jade falls from 500 to 480, a cost of 20, and the skill shows as
        // done.
        action.performClick();
        idle();
        assertEquals("jiashu", lastRequest().get("acflag"));
        assertEquals("480", text(study, R.id.tv_yushi));
        assertEquals("已完成", text(study, R.id.tv_study_state));

        // The list reload after equipping is answered with a reply built from the stored one and
        // the myjineng pair "2" / "3".
        SERVER.answerOnce("space_gmxuetang_xuetang", storedReply("space_gmxuetang_xuetang", "\"myjineng\":\"2\"", "\"myjineng\":\"3\""));
        // With learning done, the tap equips: goeQuip is sent and the list is reloaded with
        // xuetang, which is why goeQuip is second to last and the button goes back to 学习.
        action.performClick();
        List<Map<String, String>> requests = SERVER.requests();
        assertEquals("goeQuip", requests.get(requests.size() - 2).get("acflag"));
        assertEquals("xuetang", lastRequest().get("acflag"));
        assertEquals("学习", text(study, R.id.tv_study_action));
        // The second row's state icon must come from the iv_yiwc resource.
        ImageView skill2 = row(list, 1).findViewById(R.id.iv_state);
        assertEquals(R.mipmap.iv_yiwc, shadowOf(skill2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void summoningABeast() {
        MainActivity main = openGameTab();
        main.findViewById(R.id.rela_shou).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog summon = ShadowDialog.getLatestDialog();
        RecyclerView list = summon.findViewById(R.id.recycler_shou);
        // The summon dialog lists three beasts.
        assertEquals(3, list.getAdapter().getItemCount());

        // Summoning from the row at index 1 first asks for confirmation in a hint dialog; only the
        // confirm sends zhaohuan, here with shouid "2".
        list.getChildAt(1).findViewById(R.id.tv_summon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();

        List<Map<String, String>> requests = SERVER.requests();
        Map<String, String> request = requests.get(requests.size() - 1);
        assertEquals("zhaohuan", request.get("acflag"));
        assertEquals("2", request.get("shouid"));
        assertEquals("召唤成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoldenEggPaysOutAfterTheRewardVideo() {
        MainActivity main = openGameTab();
        main.findViewById(R.id.iv_caidan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing to watch the ad sends doads before any video runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_ad).performClick();
        assertEquals("doads", SERVER.requests().get(SERVER.requests().size() - 1).get("acflag"));

        // the ad stand-in's video loads, plays, verifies the reward and closes
        shadowOf(Looper.getMainLooper()).idle();
        // Once the video closes, the reward is claimed with ac gmcaidan and acflag open.
        Map<String, String> reward = SERVER.requests().get(SERVER.requests().size() - 1);
        assertEquals("gmcaidan", reward.get("ac"));
        assertEquals("open", reward.get("acflag"));
        // A second later the reward dialog shows 1.2, and energy has risen from 120 to 140, a gain
        // of 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1.2", text(ShadowDialog.getLatestDialog(), R.id.tv_hb));
        assertEquals("140", ((TextView) main.findViewById(R.id.tv_energy)).getText().toString());
    }
}
