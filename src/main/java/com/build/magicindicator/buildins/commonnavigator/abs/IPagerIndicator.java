package com.build.magicindicator.buildins.commonnavigator.abs;

import com.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark drawn under (behind) the titles of a CommonNavigator; implementations are Views. The
 * navigator gives it the titles' positions after each layout, then the pager's scroll events.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
