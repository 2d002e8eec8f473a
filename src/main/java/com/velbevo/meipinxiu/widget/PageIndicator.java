/*
 * Contract for a page indicator that follows a ViewPager's page changes, with an optional starting
 * position and extra page-change listener.
 */
package com.velbevo.meipinxiu.widget;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
