package com.build.magicindicator.abs;

/**
 * What a MagicIndicator shows: it is told when it is put in or taken out of the indicator, and
 * receives the pager's scroll events.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
