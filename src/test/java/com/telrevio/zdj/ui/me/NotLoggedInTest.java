/*
 * Builds each listed user-centre screen without a session and checks that each one starts
 * LoginActivity.
 */
package com.telrevio.zdj.ui.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telrevio.zdj.ui.common.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Without a session the backend answers flag 2, and each user-centre screen opens the login.
 */
public class NotLoggedInTest extends MeTest {

    @Test
    public void flagTwoOpensTheLogin() {
        Class<?>[] screens = {OpenVipActivity.class, WithDrawActivity.class, DrawRecordActivity.class,
                FanListActivity.class, IncomeCenterActivity.class, BoardActivity.class};
        for (Class<?> screen : screens) {
            // The cast is unchecked, and every class in the array is an Activity.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            // The screen's simple name is the assert message, so a failure names the screen that
            // did not go to login.
            assertEquals(screen.getSimpleName(), LoginActivity.class.getName(), started(activity));
        }
    }
}
