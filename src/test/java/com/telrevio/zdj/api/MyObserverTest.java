/*
 * Sends real service calls through MyObserver and checks that a call's reply depends on the stored
 * cookie. Without a cookie, initspace answers flag 2. After the phone login's cookie is stored,
 * the same call answers flag 1, and SERVER records it as the newest request.
 */
package com.telrevio.zdj.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.utils.SpFiled;
import com.telrevio.zdj.utils.SpUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * One request through NetCore, ApiService and MyObserver: the stored cookie goes with each call.
 */
public class MyObserverTest extends AppTest {

    /**
     * The one-slot array carries the reply out of the anonymous observer, because captured locals
     * must be effectively final. Since Rx runs in place, onSuccess has already run when subscribe
     * returns. If it never ran, the result is null.
     */
    private <T> T call(io.reactivex.Observable<T> observable) {
        Object[] reply = new Object[1];
        observable.subscribe(new MyObserver<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(T t) {
                reply[0] = t;
            }
        });
        @SuppressWarnings("unchecked") T t = (T) reply[0];
        return t;
    }

    @Test
    public void theStoredCookieGoesWithEachCall() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "initspace");
        // No cookie has been stored at this point, so initspace is answered with flag 2.
        BaseBean refused = call(MyApp.getService().initspace(params));
        assertEquals(2, refused.getFlag());

        Map<String, Object> login = new HashMap<>();
        login.put("acflag", "android");
        login.put("phone", "13800000000");
        login.put("password", "123456");
        AliLoginBean loggedIn = call(MyApp.getService().getLogin(login));
        assertEquals(1, loggedIn.getFlag());
        assertNotNull(loggedIn.getCcccck());
        assertFalse(loggedIn.getCcccck().isEmpty());
        // Storing the cookie under mycookie is what makes the next initspace call succeed.
        SpUtils.putSharePre(SpFiled.mycookie, loggedIn.getCcccck());

        BaseBean accepted = call(MyApp.getService().initspace(params));
        assertEquals(1, accepted.getFlag());
        // The newest recorded request must be initspace, which shows it was the last call SERVER
        // received.
        Map<String, String> last = SERVER.requests().get(SERVER.requests().size() - 1);
        assertEquals("initspace", last.get("acflag"));
    }
}
