// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener), written from
// this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called once with the inflated custom layout, to wire its buttons. */
    void customLayout(View v);
}
