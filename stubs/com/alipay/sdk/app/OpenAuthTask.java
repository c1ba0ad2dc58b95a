// Plain stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk.app), written from this app's
// calls. The app only declares a Callback and never starts an authorisation, so nothing here
// ever answers it.
package com.alipay.sdk.app;

import android.os.Bundle;

/**
 * Lacks the SDK class's execute, which starts an authorisation.
 */
public class OpenAuthTask {

    /** Receives the result code, its message and the result data of an authorisation. */
    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
