package com.build.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator; implementations are Views. onEnter/onLeave give how far the
 * pager has moved onto (enterPercent) or away from (leavePercent) this title's page, from 0 to 1;
 * leftToRight is true while the pager moves towards higher pages.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
