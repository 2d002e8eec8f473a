/*
 * Serves a fixed list of fragments as the pages of a view pager, one page per fragment in list
 * order, resuming only the page on screen.
 */
package com.velbevo.core.ext.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fragment of a fixed list; only the page on screen is resumed.
 */
public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Copies the list, so later changes to the caller's list leave the page count alone; null
        // gives zero pages.
        this.fragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
