/*
 * Checks two rules the game screens share. A not-logged-in reply sends the user to the login
 * screen, and the invite-code bind checks its field before sending anything.
 */
package com.telrevio.zdj.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Rules the game screens rest on: a reply that says "not logged in" opens the login screen, and a
 * required field left empty is refused before any request.
 */
public class GameRulesTest extends AppTest {


    @Test
    public void notLoggedInRepliesOpenTheLoginScreen() {
        // This test skips loggedIn(), so the main screen's own first request already starts the
        // login screen. The loop drains every intent started so far, so the next check sees only
        // what the game tab starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted(main) != null) {
            // the main screen's own request already sent the user to log in
        }
        main.findViewById(R.id.rb_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The game tab's init is the last request sent, so the login screen that follows answers
        // its reply.
        assertEquals("init", SERVER.requests().get(SERVER.requests().size() - 1).get("acflag"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        // Built on its own, the cat screen shows that the same rule holds outside the game tab.
        CaiCatActivity cats = Robolectric.buildActivity(CaiCatActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(cats));
    }

    @Test
    public void anEmptyInviteCodeIsRefusedBeforeAnyRequest() {
        loggedIn();
        ExChangeCenterActivity center = Robolectric.buildActivity(ExChangeCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bind = ShadowDialog.getLatestDialog();
        // The count taken before the confirm shows that the empty code sent nothing. It also
        // indexes the bind request that follows.
        int sent = SERVER.requests().size();
        bind.findViewById(R.id.tv_hint_confirm).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, SERVER.requests().size());

        ((EditText) bind.findViewById(R.id.et_invite_code)).setText("SI2002");
        bind.findViewById(R.id.tv_hint_confirm).performClick();
        List<Map<String, String>> requests = SERVER.requests();
        // requests.get(sent) is the first request after the count, the bind. The last request is
        // the reload checked below.
        assertEquals("setyao", requests.get(sent).get("acflag"));
        assertEquals("SI2002", requests.get(sent).get("yaocode"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // the screen reloads to show the bound inviter
        assertEquals("show", requests.get(requests.size() - 1).get("acflag"));
        // A successful bind stays on this screen and starts no other.
        assertNull(nextStarted(center));
    }
}
