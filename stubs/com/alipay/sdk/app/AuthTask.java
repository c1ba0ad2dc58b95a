// Plain stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), written from this app's
// calls. Alipay sign-in is a service and is not rebuilt: every request answers not authorised,
// with resultStatus "6001" (the user cancelled) and an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Ignores both arguments; the SDK's authV2 runs the Alipay sign-in.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
