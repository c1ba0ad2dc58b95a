/*
 * Opens the member list from the village screen as a given user id, stored under myuuid. It then
 * presses each row's three action buttons, whose labels depend on who is viewing and which member
 * the row shows. Every action goes through the hint dialog. confirm checks the prompt, presses
 * confirm, and reads the action from the second-to-last request, because the list's cmlist reload
 * always comes last. The refusal tests queue one-time server failures and check that the rows stay
 * and still act on the right member.
 */
package com.telrevio.zdj.ui.game;

import static com.telrevio.zdj.ui.game.VillageTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The member list the village screen opens: the head promotes, hands over the role and removes
 * members, a member accepts a role handed to them, each after confirming.
 */
public class VillagerListTest extends AppTest {

    private RecyclerView openAs(int uid) {
        loggedIn();
        // The stored uid decides which actions show: 10001 sees the head's actions, 10003 sees the
        // accept button.
        SpUtils.putSharePre("myuuid", uid);
        VillageDetailActivity village = Robolectric.buildActivity(VillageDetailActivity.class).setup().get();
        tap(village.findViewById(R.id.tv_all_member));
        Intent toList = shadowOf(village).getNextStartedActivity();
        VillagerListActivity list = Robolectric.buildActivity(VillagerListActivity.class, toList).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cmlist", lastRequest().get("acflag"));
        RecyclerView members = list.findViewById(R.id.recycler_villager);
        // Laid out so that action() finds view holders for the rows.
        VillageTest.layOut(members);
        return members;
    }

    private static TextView action(RecyclerView members, int row, int id) {
        // The row must have been laid out since its last rebind, or the view holder is null.
        return members.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static void confirm(String message, String acflag, String toast) {
        assertEquals(message, ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        // Second to last, because the action request is followed by the reload's cmlist.
        assertEquals(acflag, SERVER.requests().get(SERVER.requests().size() - 2).get("acflag"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Each action reloads the list.
        assertEquals("cmlist", lastRequest().get("acflag"));
    }

    @Test
    public void theHeadPromotesHandsOverAndRemoves() {
        RecyclerView members = openAs(10001);
        assertEquals(3, members.getAdapter().getItemCount());
        // Row 0 shows no actions to this viewer.
        assertEquals(View.GONE, members.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_action).getVisibility());

        TextView promote = action(members, 2, R.id.tv_action3);
        assertEquals("提拔副村长", promote.getText().toString());
        promote.performClick();
        confirm("您确定要提拔TA为副村长？", "tbfucunzhang", "提拔成功");
        // muid carries the acted-on member's uid, and row 2 is member 10003.
        assertEquals("10003", SERVER.requests().get(SERVER.requests().size() - 2).get("muid"));

        // Each reload rebinds the rows, so the list is laid out again before the next action.
        VillageTest.layOut(members);
        action(members, 1, R.id.tv_action2).performClick();
        confirm("您确定转让村长职务？", "zhuanrang", "转让成功");
        VillageTest.layOut(members);
        action(members, 1, R.id.tv_action3).performClick();
        confirm("您确定解除副村长职务？", "qtfucunzhang", "解除成功");
        VillageTest.layOut(members);
        action(members, 2, R.id.tv_action1).performClick();
        confirm("您确定清退该村民？", "qingtui", "清退成功");
    }

    @Test
    public void aMemberAcceptsTheHeadRoleHandedToThem() {
        RecyclerView members = openAs(10003);
        // Seen by 10003, row 2's third button accepts the head role.
        TextView accept = action(members, 2, R.id.tv_action3);
        assertEquals("接受村长职务", accept.getText().toString());
        accept.performClick();
        confirm("接受村长职务", "jieshou", "接受成功");
    }

    @Test
    public void aRefusedRemovalShowsWhyAndKeepsTheList() {
        RecyclerView members = openAs(10001);
        // The refusal applies only to this qingtui: its msg is toasted and the three rows stay.
        SERVER.answerOnce("space_gmcunmin_qingtui", "{\"flag\":0,\"msg\":\"村战期间不能清退村民\"}");
        action(members, 2, R.id.tv_action1).performClick();
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("qingtui", lastRequest().get("acflag"));
        assertEquals("村战期间不能清退村民", ShadowToast.getTextOfLatestToast());
        assertEquals(3, members.getAdapter().getItemCount());
    }

    @Test
    public void aRowStillShownAfterARefusedReloadActsOnItsMember() {
        RecyclerView members = openAs(10001);
        // The promotion goes through; the list's reload after it is refused.
        SERVER.answerOnce("space_gmcunmin_cmlist", "{\"flag\":0,\"msg\":\"系统繁忙\"}");
        action(members, 2, R.id.tv_action3).performClick();
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("cmlist", lastRequest().get("acflag"));
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // The failed reload leaves the old rows in place, and row 2 still removes member 10003.
        assertEquals(3, members.getAdapter().getItemCount());
        VillageTest.layOut(members);
        action(members, 2, R.id.tv_action1).performClick();
        confirm("您确定清退该村民？", "qingtui", "清退成功");
        assertEquals("10003", SERVER.requests().get(SERVER.requests().size() - 2).get("muid"));
    }
}
