package com.telrevio.zdj.ui.me;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;

import java.util.function.BooleanSupplier;

/**
 * Taps and waits shared by the user-centre tests.
 */
abstract class MeTest extends AppTest {

    /** A tap, then the posted work it leaves (ButterKnife re-enables clicks through a post). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Runs posted work until done holds: payment and auth answers come back from their own thread. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The list's row at that position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }
}
