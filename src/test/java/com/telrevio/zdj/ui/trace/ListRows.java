package com.telrevio.zdj.ui.trace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



/**
 * Test help for the shop and message tests: a list's row as the screen lays it out, and the last
 * request the backend stand-in saw.
 */
public final class ListRows {

    private ListRows() {
    }

    /** Lays the list out at a phone's width and returns the row view at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
