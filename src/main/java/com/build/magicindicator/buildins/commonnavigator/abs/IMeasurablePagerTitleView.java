package com.build.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that can tell where its content (its text) lies inside it, relative to its parent, so an
 * indicator can fit the content instead of the whole title.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
