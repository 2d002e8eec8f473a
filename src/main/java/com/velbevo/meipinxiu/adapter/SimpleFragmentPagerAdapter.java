/*
 * Feeds a ViewPager from arrays fixed at construction. The page count is the fragment array's
 * length, and titles are looked up by position when one exists.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a fixed array of fragments (e.g. the pictures and video of a goods); titles may be null.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm, Context context, Fragment[] fragments, String[] titles) {
        // With this behaviour only the page on screen is resumed, so a page's onResume runs each
        // time it is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null array means zero pages rather than a crash in getCount.
        this.fragments = fragments == null ? new Fragment[0] : fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title array, or one shorter than the fragment array, yields null for the
        // positions it doesn't cover.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
