// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
// written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen index on each of the three wheels; v is the picker's view. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
