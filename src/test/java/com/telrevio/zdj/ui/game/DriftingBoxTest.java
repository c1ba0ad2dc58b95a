/*
 * Tests the drifting-box screen. open logs in, builds it and checks that its first request is
 * init. Fishing (kaixiang) lowers the count on the button, and the reward dialog's OK adds to the
 * totals shown. playUntil from FightTest advances play until that dialog shows, and dialogView
 * from VillageTest reads its views. The other tests replace one reply with answerOnce: an init
 * reply below silver level, a fishing refusal with a message, and a fishing reply the app cannot
 * read.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.FightTest.playUntil;
import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The drifting boxes the game tab opens: a box fished out and its reward added to the totals,
 * the red packets taken out, the silver level applied for.
 */
public class DriftingBoxTest extends AppTest {

    /**
     * Logs in before the build so init goes out with a user.
     */
    private static DriftingBoxActivity open() {
        loggedIn();
        DriftingBoxActivity box = Robolectric.buildActivity(DriftingBoxActivity.class).setup().get();
        assertEquals("init", lastRequest().get("acflag"));
        return box;
    }

    @Test
    public void fishesABoxAndAddsItsRewardToTheTotals() {
        DriftingBoxActivity box = open();
        // Starting totals: 2 boxes left, 2.5 red packet and 10 jade.
        assertEquals("捞宝箱x2", text(box, R.id.tv_lao));
        assertEquals("2.5", text(box, R.id.tv_hb_rew));
        assertEquals("10", text(box, R.id.tv_ys_rew));
        assertEquals("奖励满50.0元白银级别过期 已满40%", text(box, R.id.tv_pastdue_hint));

        // After kaixiang the count has already dropped to 1, before the reward dialog shows.
        tap(box.findViewById(R.id.tv_lao));
        assertEquals("kaixiang", lastRequest().get("acflag"));
        assertEquals("捞宝箱x1", text(box, R.id.tv_lao));
        // Waits until a showing dialog holds a tv_ok button, since the reward dialog appears later
        // than the reply.
        playUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_ok) != null;
        });
        assertEquals("1.5元", ((TextView) dialogView(R.id.tv_hb)).getText().toString());
        dialogView(R.id.tv_ok).performClick();
        // The 1.5 reward is added, so 2.5 + 1.5 = 4.0. Jade goes from 10 to 12, and tv_nl_rew
        // shows 35.
        assertEquals("4.0", text(box, R.id.tv_hb_rew));
        assertEquals("12", text(box, R.id.tv_ys_rew));
        assertEquals("35", text(box, R.id.tv_nl_rew));
        assertTrue(box.findViewById(R.id.tv_lq_hb).isEnabled());
    }

    @Test
    public void takesOutTheRedPacketsAndAppliesForSilverAfterConfirming() {
        DriftingBoxActivity box = open();
        tap(box.findViewById(R.id.tv_lq_hb));
        assertEquals("收取红包到可提余额？", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        // Only the confirm sends lingqu. Tapping tv_lq_hb alone opens the dialog.
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("lingqu", lastRequest().get("acflag"));
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        // The totals are read again a moment later.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // After 800 ms of main-looper time the delayed re-read has sent init again.
        assertEquals("init", lastRequest().get("acflag"));

        tap(box.findViewById(R.id.tv_shenqing));
        assertEquals("申请开启白银等级？", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        // Confirming sends shenqing, and tv_open_by shows the granted text from the reply.
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("shenqing", lastRequest().get("acflag"));
        assertEquals("恭喜获得开启白银资格，点击开启   2030-06-01 23:59内有效", text(box, R.id.tv_open_by));
    }

    @Test
    public void belowSilverTheLossesShowAndNoBoxLeftIsRefusedBeforeAnyRequest() {
        // The next init is answered with the stored reply, its plxflag, leftnum, yushiloss and
        // hongbaoloss values swapped as paired here.
        SERVER.answerOnce("space_plxiang_init", storedReply("space_plxiang_init",
                "\"plxflag\":1", "\"plxflag\":0", "\"leftnum\":2", "\"leftnum\":0",
                "\"yushiloss\":0", "\"yushiloss\":7", "\"hongbaoloss\":0", "\"hongbaoloss\":120"));
        DriftingBoxActivity box = open();
        assertEquals(View.VISIBLE, box.findViewById(R.id.rela_no_baiyin).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.rela_baiyin).getVisibility());
        // A jade loss of 7 shows as 7, while a red-packet loss of 120 shows as 1.2.
        assertEquals("7", text(box, R.id.tv_ys_rew));
        assertEquals("1.2", text(box, R.id.tv_hb_rew));
        assertEquals("非白银等级，已损失玉石：7  红包：1.2", text(box, R.id.tv_loss));

        // With leftnum 0 the tap is refused on the screen, so the count must not change.
        int before = SERVER.requests().size();
        tap(box.findViewById(R.id.tv_lao));
        assertEquals("捞宝箱次数不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void aRefusedFishingShowsWhyAndLetsTheButtonBeTappedAgain() {
        DriftingBoxActivity box = open();
        // Set after open, so init is untouched and only the next kaixiang is refused.
        SERVER.answerOnce("space_plxiang_kaixiang", "{\"flag\":0,\"msg\":\"宝箱已被捞走\"}");
        tap(box.findViewById(R.id.tv_lao));
        assertEquals("kaixiang", lastRequest().get("acflag"));
        assertEquals("宝箱已被捞走", ShadowToast.getTextOfLatestToast());
        // The count stays at 2 and the button stays enabled after the refusal.
        assertEquals("捞宝箱x2", text(box, R.id.tv_lao));
        assertTrue(box.findViewById(R.id.tv_lao).isEnabled());
    }

    @Test
    public void aFailedFishingLetsTheButtonBeTappedAgain() {
        DriftingBoxActivity box = open();
        // A reply the app cannot read fails the call as a dropped connection does.
        SERVER.answerOnce("space_plxiang_kaixiang", "{\"flag\":\"x\"}");
        tap(box.findViewById(R.id.tv_lao));
        assertEquals("kaixiang", lastRequest().get("acflag"));
        assertEquals("网络异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(box.findViewById(R.id.tv_lao).isEnabled());
        // The tv_lao button is enabled again and iv_wangdou is left invisible after the failed
        // call.
        assertEquals(View.INVISIBLE, box.findViewById(R.id.iv_wangdou).getVisibility());
    }
}
