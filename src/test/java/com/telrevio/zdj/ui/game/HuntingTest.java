/*
 * Plays HuntingActivity, opened at level 3 with a hero ready, through a fight against SERVER's
 * replies. A drag from grid cell 0 to cell 1 sends the attack, and playUntil runs the fight until
 * a condition holds. shown picks out the dialog on screen by a view it must contain. The tests
 * check the boxes opened one at a time, the boxes opened all at once, and the boxes a hunter still
 * earns after falling.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.FightTest.drag;
import static com.telrevio.zdj.ui.game.FightTest.playUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A hunt the energy screen opens: a skill chain fells the beast, and its boxes are opened one by
 * one or all at once for their rewards.
 */
public class HuntingTest extends AppTest {

    /**
     * Returns the latest dialog only while it is showing and holds a view with the given id, and
     * null otherwise. playUntil can therefore wait for one particular dialog, and a dismissed or
     * different latest dialog counts as not yet shown.
     */
    private static Dialog shown(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    /**
     * Passes LV "3" in the intent; creating the activity sends initgongji, and the fight is played
     * until round 1 begins with the beast at full 80/80.
     */
    private static HuntingActivity openHunt() {
        loggedIn();
        FightTest.heroReady();
        HuntingActivity hunt = Robolectric.buildActivity(HuntingActivity.class,
                new Intent().putExtra("LV", "3")).setup().get();
        assertEquals("initgongji", lastRequest().get("acflag"));
        TextView round = hunt.findViewById(R.id.custom_hh);
        TextView beast = hunt.findViewById(R.id.tv_role_bar2);
        playUntil(() -> "第1回合".equals(round.getText().toString()));
        assertEquals("80/80", beast.getText().toString());
        assertEquals("LV:3", ((TextView) hunt.findViewById(R.id.tv_role_lv2)).getText().toString());
        return hunt;
    }

    /**
     * Attacks with the drag from cell 0 to cell 1 and plays until the box dialog shows. The
     * beast's bar must then read 0/80.
     */
    private static HuntingActivity huntUntilTheBeastFalls() {
        HuntingActivity hunt = openHunt();
        TextView beast = hunt.findViewById(R.id.tv_role_bar2);
        drag(hunt.findViewById(R.id.hunting_grid), 0, 1);
        assertEquals("gongji", lastRequest().get("acflag"));
        assertEquals("1a2", lastRequest().get("celid"));
        playUntil(() -> shown(R.id.tv_open_next) != null);
        assertEquals("0/80", beast.getText().toString());
        return hunt;
    }

    @Test
    public void aFelledBeastLeavesBoxesOpenedOneByOne() {
        HuntingActivity hunt = huntUntilTheBeastFalls();
        Dialog boxes = shown(R.id.tv_open_next);
        // Two boxes were earned.
        assertEquals("打开宝箱x2", text(boxes, R.id.tv_open_next));

        boxes.findViewById(R.id.tv_open_next).performClick();
        // Opening one sends lingqu and shows a reward of 10 and 0.5. The box dialog stays open
        // with its count down from 2 to 1, so closing this reward must leave the hunt running.
        playUntil(() -> shown(R.id.tv_ok) != null);
        assertEquals("lingqu", lastRequest().get("acflag"));
        Dialog reward = shown(R.id.tv_ok);
        assertEquals("10", text(reward, R.id.tv_nl));
        assertEquals("0.5", text(reward, R.id.tv_hb));
        assertEquals("打开宝箱x1", text(boxes, R.id.tv_open_next));
        reward.findViewById(R.id.tv_ok).performClick();
        assertTrue(!hunt.isFinishing());

        // The last box: its reward closes the hunt.
        boxes.findViewById(R.id.tv_open_next).performClick();
        playUntil(() -> shown(R.id.tv_ok) != null);
        shown(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
        assertTrue(hunt.isFinishing());
    }

    @Test
    public void allTheBoxesAtOnce() {
        HuntingActivity hunt = huntUntilTheBeastFalls();
        // tv_yijian opens every box in one lingquall request; its reward of 20 and 6 closes the
        // hunt when confirmed.
        shown(R.id.tv_open_next).findViewById(R.id.tv_yijian).performClick();
        playUntil(() -> shown(R.id.tv_ok) != null);
        assertEquals("lingquall", lastRequest().get("acflag"));
        Dialog reward = shown(R.id.tv_ok);
        assertEquals("20", text(reward, R.id.tv_nl));
        assertEquals("6", text(reward, R.id.tv_ys));
        reward.findViewById(R.id.tv_ok).performClick();
        assertTrue(hunt.isFinishing());
    }

    @Test
    public void aHunterWhoFallsStillGetsTheBoxesEarned() {
        HuntingActivity hunt = openHunt();
        // The attack reply is built from the stored one with other values for guanover,
        // kaixiangnum, mx and dx, so the hunter falls and one box is earned.
        SERVER.answerOnce("space_gmshoulie_gongji", storedReply("space_gmshoulie_gongji",
                "\"guanover\":1", "\"guanover\":2", "\"kaixiangnum\":2", "\"kaixiangnum\":1",
                "\"mx\":120,\"dx\":0", "\"mx\":0,\"dx\":50"));
        drag(hunt.findViewById(R.id.hunting_grid), 0, 1);
        assertEquals("gongji", lastRequest().get("acflag"));
        TextView hunter = hunt.findViewById(R.id.tv_role_bar1);
        // The beast is hit, answers, and the hunter falls.
        playUntil(() -> shown(R.id.tv_open_next) != null && "0/120".equals(hunter.getText().toString()));
        // The beast took 30 damage: 80 − 30 = 50.
        assertEquals("50/80", ((TextView) hunt.findViewById(R.id.tv_role_bar2)).getText().toString());
        assertEquals("打开宝箱x1", text(shown(R.id.tv_open_next), R.id.tv_open_next));
    }
}
