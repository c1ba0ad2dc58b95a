/*
 * Drives VillageActivity under Robolectric against SERVER in its three tabs: joining from a list,
 * creating with a name and badge, and searching by id. The @Before method logs in, sets
 * Constants.MAXID and BASEPIC and the intent extras the screen reads, then drains the looper so
 * every test starts with the village list loaded. Refusals are checked by SERVER's request count
 * staying the same, confirmations go through the newest hint dialog, and a successful join or
 * create starts VillageDetailActivity.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Joining a listed or searched village and creating one, on the screen the game tab opens for a
 * user with no village.
 */
public class VillageTest extends AppTest {

    /**
     * Rebuilt before each test by openVillageScreen.
     */
    private VillageActivity activity;

    @Before
    public void openVillageScreen() {
        loggedIn();
        // As the game tab's village button leaves them for a user with no village.
        Constants.MAXID = 6;
        // Static values set alongside the maxid and basepic extras, which carry the same 6 and
        // "hz".
        Constants.BASEPIC = "hz";
        Intent intent = new Intent().putExtra("ys", 10).putExtra("ysall", 100).putExtra("maxid", 6)
                .putExtra("basepic", "hz");
        activity = Robolectric.buildActivity(VillageActivity.class, intent).setup().get();
        // Runs posted work so the list reply is in place before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinsAListedVillageAfterConfirmingAndRefusesAFullOne() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The cunluolist reply holds two villages.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("cunluolist", lastRequest().get("acflag"));

        // Row 1 is over capacity: confirming only changes the hint to the full message and sends
        // nothing, so the newest request is still cunluolist.
        clickRow(list, 1);
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("容量超出,无法加入", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        assertEquals("cunluolist", lastRequest().get("acflag"));

        clickRow(list, 0);
        // Row 0 asks to confirm joining by name; confirming sends addcunluo with clid 301 and
        // opens the detail screen.
        assertEquals("确认加入Pine Village村落吗？", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("addcunluo", lastRequest().get("acflag"));
        assertEquals("301", lastRequest().get("clid"));
        assertEquals(VillageDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createsAVillageWithNameAndBadgeAndRefusesAnEmptyName() {
        // rb_build switches to the create tab, and idle lets the switch finish.
        activity.findViewById(R.id.rb_build).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = SERVER.requests().size();
        // With no name the create is refused before any request.
        tap(activity.findViewById(R.id.rela_add_village));
        assertEquals("请输入村落名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());

        ((EditText) activity.findViewById(R.id.et_input_name)).setText("Oak Village");
        // linear_hz2 picks badge 2, which is sent as hzid.
        tap(activity.findViewById(R.id.linear_hz2));
        tap(activity.findViewById(R.id.rela_add_village));
        // The confirm hint quotes the name; confirming sends creatcl with clname and hzid.
        assertEquals("确定创建“Oak Village”村落吗？", ((TextView) dialogView(R.id.tv_hint_message)).getText().toString());
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("creatcl", lastRequest().get("acflag"));
        assertEquals("Oak Village", lastRequest().get("clname"));
        assertEquals("2", lastRequest().get("hzid"));
        assertEquals(VillageDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesAVillageByIdAndJoinsIt() {
        // rb_search switches to the search tab.
        activity.findViewById(R.id.rb_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = SERVER.requests().size();
        // An empty id is refused with a toast and no request.
        tap(activity.findViewById(R.id.iv_search));
        assertEquals("请输入村落id", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());

        ((EditText) activity.findViewById(R.id.et_village_id)).setText("303");
        // Searching 303 sends search with clid 303 and fills the shown tab's list with one
        // village, which then joins like a listed one.
        tap(activity.findViewById(R.id.iv_search));
        assertEquals("search", lastRequest().get("acflag"));
        assertEquals("303", lastRequest().get("clid"));
        RecyclerView found = visibleList();
        assertEquals(1, found.getAdapter().getItemCount());

        clickRow(found, 0);
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("addcunluo", lastRequest().get("acflag"));
        assertEquals("303", lastRequest().get("clid"));
        assertEquals(VillageDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCreateWithoutABadgeIsRefusedAndTheServersRefusalKeepsTheScreen() {
        activity.findViewById(R.id.rb_build).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("Oak Village");
        int before = SERVER.requests().size();
        // A name without a badge is refused before any request.
        tap(activity.findViewById(R.id.rela_add_village));
        assertEquals("请选择村落徽章", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());

        // The create call is answered with flag 0 and a message: the message is toasted, no screen
        // starts and the activity stays open.
        SERVER.answerOnce("space_gmcunluoadd_creatcl", "{\"flag\":0,\"msg\":\"村落名称已存在\"}");
        tap(activity.findViewById(R.id.linear_hz2));
        tap(activity.findViewById(R.id.rela_add_village));
        dialogView(R.id.tv_hint_confirm).performClick();
        assertEquals("creatcl", lastRequest().get("acflag"));
        assertEquals("村落名称已存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void autoJoinShowsTheServersRefusalAndRefusesWhenNoVillageIsListed() {
        // Auto-join picks one of the listed villages, 301 or 302, so either clid is accepted; the
        // server's refusal is toasted and nothing starts.
        SERVER.answerOnce("space_gmcunluoadd_addcunluo", "{\"flag\":0,\"msg\":\"今日加入次数已用完\"}");
        tap(activity.findViewById(R.id.iv_auto_apply_for));
        assertEquals("addcunluo", lastRequest().get("acflag"));
        assertTrue(Arrays.asList("301", "302").contains(lastRequest().get("clid")));
        assertEquals("今日加入次数已用完", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The list is read again and comes back empty.
        SERVER.answerOnce("space_gmcunluoadd_cunluolist", "{\"flag\":1,\"cunminmax\":20,\"cunlist\":[]}");
        // iv_update reloads the list, this time as an empty one.
        tap(activity.findViewById(R.id.iv_update));
        assertEquals("cunluolist", lastRequest().get("acflag"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        int before = SERVER.requests().size();
        // With no village listed, auto-join refuses in the app without a request.
        tap(activity.findViewById(R.id.iv_auto_apply_for));
        assertEquals("当前没有村落可加入！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }


    /** The search tab's list: the shown tab's, not the hidden join tab's. */
    private RecyclerView visibleList() {
        // Returns the list of the first attached fragment that has a view and is not hidden, or
        // null if there is none.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /**
     * Lays the list out so the row at position has a view holder, then clicks it.
     */
    static void clickRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Looks up a view in the newest dialog Robolectric recorded, which in these tests is the
     * confirm hint.
     */
    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /**
     * Text of that view in the newest dialog.
     */
    static String dialogText(int id) {
        return text(dialogView(id));
    }
}
