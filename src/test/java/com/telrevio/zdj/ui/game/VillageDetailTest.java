/*
 * Checks VillageDetailActivity and the routes to it against SERVER's replies. Opening the screen
 * loads the village with clinit, fills its labels and lists, and may offer the daily reward in a
 * dialog at once. The tests cover signing up, a past war's result, the war reward, publishing a
 * notice, leaving, and the game tab sending users to the join screen or their village. They also
 * check refusals that must send nothing and a reply that opens the login screen. A refusal is
 * proved by the recorded request count staying the same.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The player's own village: its info, leaderboard, daily reward, sign-up, the war timeline and
 * its rewards, the notice, and leaving.
 */
public class VillageDetailTest extends AppTest {

    /**
     * Builds the activity and drains the main looper, so the clinit reply and any dialog it opens
     * are in place before the test reads them.
     */
    private VillageDetailActivity open() {
        VillageDetailActivity activity = Robolectric.buildActivity(VillageDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheVillageAndClaimsTheDailyRewardOffered() {
        loggedIn();
        VillageDetailActivity activity = open();
        assertEquals("clinit", lastRequest().get("acflag"));
        assertEquals("Pine Village", text(activity, R.id.tv_village_name));
        assertEquals("12/20", text(activity, R.id.tv_person_num));
        assertEquals("ID:301", text(activity, R.id.tv_id_num));
        assertEquals("3/10", text(activity, R.id.tv_grade_num));
        assertEquals("第3期村战", text(activity, R.id.tv_current_qi));
        assertEquals("第4期村战开始报名", text(activity, R.id.tv_prepare));
        // Two helpers on the leaderboard, padded to its four cells; two past wars on the timeline.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_zhan_list)).getAdapter().getItemCount());

        // The dialog offering the daily reward appears on open; confirming sends dayjiangli and
        // shows the reward content.
        assertEquals("领取每日奖励", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("dayjiangli", lastRequest().get("acflag"));
        assertEquals("奖励5", ((TextView) dialogView(R.id.tv_content)).getText().toString());
        assertEquals("已经领取", text(activity, R.id.tv_get_award));
        // Once claimed, tapping again only toasts; the unchanged request count proves nothing was
        // sent.
        int before = SERVER.requests().size();
        tap(activity.findViewById(R.id.linear_get_reward));
        assertEquals("奖励已领取！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void signsUpAndShowsAPastWarAndClaimsTheWarReward() {
        loggedIn();
        VillageDetailActivity activity = open();
        // Signing up sends baoming, and the label turns to period 4 signed up.
        tap(activity.findViewById(R.id.tv_prepare));
        assertEquals("baoming", lastRequest().get("acflag"));
        assertEquals("第4期村战已报名", text(activity, R.id.tv_prepare));

        RecyclerView timeline = activity.findViewById(R.id.recycler_zhan_list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the timeline is
        // laid out first.
        VillageTest.layOut(timeline);
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_into).performClick();
        // The first timeline row shows war czid 7 via zdresult; names are cut to four characters
        // plus "...", so "Pine Village" becomes "Pine...".
        assertEquals("zdresult", lastRequest().get("acflag"));
        assertEquals("7", lastRequest().get("czid"));
        assertEquals("Pine...", ((TextView) dialogView(R.id.tv_my_name)).getText().toString());
        assertEquals("Rive...", ((TextView) dialogView(R.id.tv_di_name)).getText().toString());
        assertEquals("获得:3", ((TextView) dialogView(R.id.tv_my_start)).getText().toString());
        dialogView(R.id.tv_ok).performClick();

        // The war reward asks for confirmation, then lingjiang with czid 8 shows 30 and 1.5 and
        // reveals tv_jl.
        tap(activity.findViewById(R.id.iv_zhan_result_lq));
        assertEquals("确定领取战后奖励？", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("lingjiang", lastRequest().get("acflag"));
        assertEquals("8", lastRequest().get("czid"));
        assertEquals("30", ((TextView) dialogView(R.id.tv_nl)).getText().toString());
        assertEquals("1.5", ((TextView) dialogView(R.id.tv_hongbao)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_jl).getVisibility());
    }

    @Test
    public void theHeadPublishesANoticeButNotAnEmptyOneAndAMemberLeaves() {
        loggedIn();
        // Storing myuuid 10001 before opening makes the notice button visible to this user.
        SpUtils.putSharePre("myuuid", 10001);
        VillageDetailActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_public_notice).getVisibility());
        tap(activity.findViewById(R.id.tv_public_notice));
        // Confirming an empty notice toasts and sends nothing.
        int before = SERVER.requests().size();
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
        ((EditText) dialogView(R.id.et_notice)).setText("War on Friday");
        // The text is sent as gonggao and shown as the village's notice.
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("publicnotice", lastRequest().get("acflag"));
        assertEquals("War on Friday", lastRequest().get("gonggao"));
        assertEquals("War on Friday", text(activity, R.id.tv_notice_mes));

        // Leaving sends tuichu; confirming the success message finishes the activity.
        tap(activity.findViewById(R.id.tv_out_village));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("tuichu", lastRequest().get("acflag"));
        assertEquals("退出成功", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGameTabSendsAUserWithNoVillageToJoinOneAndAMemberToTheirs() {
        loggedIn();
        // ISCACHE is set as in GameTabTest before MainActivity is built.
        SpUtils.putSharePre("ISCACHE", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No village yet, and fewer stones than a village of one's own costs.
        SERVER.answerOnce("space_gmcunluo_clinit",
                "{\"flag\":1,\"needadd\":1,\"yushi\":50,\"yushimy\":20,\"maxhzid\":6,\"huizhangpic\":\"hz\"}");
        tap(main.findViewById(R.id.rela_village));
        assertEquals("clinit", lastRequest().get("acflag"));
        Intent toJoin = shadowOf(main).getNextStartedActivity();
        assertEquals(VillageActivity.class.getName(), toJoin.getComponent().getClassName());
        VillageActivity join = Robolectric.buildActivity(VillageActivity.class, toJoin).setup().get();
        assertEquals("消耗玉石x50", ((TextView) join.findViewById(R.id.tv_ys)).getText().toString());
        assertEquals("x20", ((TextView) join.findViewById(R.id.tv_ys_all)).getText().toString());
        join.findViewById(R.id.rb_build).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) join.findViewById(R.id.et_input_name)).setText("Oak Village");
        int before = SERVER.requests().size();
        tap(join.findViewById(R.id.rela_add_village));
        assertEquals("当前玉石不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());

        // answerOnce covered only the first tap, so this clinit gets the stored reply and opens
        // the village detail instead.
        tap(main.findViewById(R.id.rela_village));
        assertEquals(VillageDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberOfAVillageNotSignedUpCanNeitherSignUpNorEnterTheWar() {
        loggedIn();
        // The reply is built from the stored one with other values for zhanflag, canbaoming and
        // dayjiangli, so no daily reward is offered. Signing up and entering the war are then
        // refused without a request or a started activity.
        SERVER.answerOnce("space_gmcunluo_clinit", storedReply("space_gmcunluo_clinit",
                "\"zhanflag\":3", "\"zhanflag\":9", "\"canbaoming\":1", "\"canbaoming\":0",
                "\"dayjiangli\":1", "\"dayjiangli\":0"));
        VillageDetailActivity activity = open();
        assertEquals("村落还未报名", text(activity, R.id.tv_noZhan_hint));
        int before = SERVER.requests().size();
        tap(activity.findViewById(R.id.tv_prepare));
        assertEquals("村长和副村长才能报名！", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.iv_into));
        assertEquals("村落未报名，不能参战！", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        assertEquals(before, SERVER.requests().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aReplyThatTheLoginIsGoneOpensTheLoginScreen() {
        // With no loggedIn call, the clinit reply makes the screen start LoginActivity.
        VillageDetailActivity activity = open();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
