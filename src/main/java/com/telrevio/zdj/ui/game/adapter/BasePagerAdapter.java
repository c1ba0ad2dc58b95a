/*
 * Serves a fragment pager by position, taking each page from one list and its title from the other
 * at the same index. The lists themselves are stored, not copies, so changes the caller makes show
 * up on the next query.
 */
package com.telrevio.zdj.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments, with the title at the same index as each page's title. The lists
 * are the caller's own, so they must hold the same number of entries.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the visible page is resumed, and the pages beside it stay below
        // the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports no pages, so the pager has no position to ask getItem for.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when titles holds fewer entries than fragments.
        return titles.get(position);
    }
}
