/*
 * Drives the start with real screens and SERVER. The splash screen's intent must name the login
 * screen. A password login with the checkbox ticked must start the main screen and leave the login
 * flag stored. The main screen built from that intent must contain its content container.
 */
package com.telrevio.zdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.SplashActivity;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the launcher goes to the login screen, the phone login opens the main screen.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherThroughLoginToTheMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // With Rx running in place, the login's request and reply handling are finished when the
        // click returns.
        login.findViewById(R.id.tv_login).performClick();

        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // isLogin reads the login flag that the login reply stored in preferences.
        assertTrue(SpUtils.isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue(main.findViewById(R.id.fl_content) != null);
    }
}
