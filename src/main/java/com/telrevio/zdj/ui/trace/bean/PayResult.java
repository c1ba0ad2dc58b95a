/*
 * Copies three entries of a payment call's raw result map into read-only strings, once, in the
 * constructor; later changes to that map are not seen here.
 */
package com.telrevio.zdj.ui.trace.bean;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 hands back: resultStatus ("9000" is paid), result and
 * memo. A missing map or key leaves the value null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, the same result as a map that lacks every key.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
