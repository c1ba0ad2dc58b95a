/*
 * Base for the user-centre tests, adding a lookup of one child view by id inside a list row.
 */
package com.telrevio.zdj.ui.me;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;

/**
 * A list row's view, shared by the user-centre tests.
 */
abstract class MeTest extends AppTest {

    static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }
}
