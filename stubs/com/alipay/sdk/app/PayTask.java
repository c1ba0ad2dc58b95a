// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's calls.
// Payment is a service and is not rebuilt: no payment happens and every order answers unpaid, with
// resultStatus "6001" (the user cancelled) and an empty result. Only a test may make it answer
// paid, through setTestResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "6001";
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus that payV2 answers ("9000" is paid); null goes back to
     * unpaid. The app never calls this.
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Answers at once with resultStatus, result and memo, as the payment flow's result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once and ignores both arguments; the SDK's payV2 blocks while Alipay takes
        // the payment.
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : UNPAID);
        result.put("result", "");
        result.put("memo", status != null ? "" : "用户取消");
        return result;
    }
}
