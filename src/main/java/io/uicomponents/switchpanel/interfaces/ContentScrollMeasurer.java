package io.uicomponents.switchpanel.interfaces;

/**
 * Says how far one view of the content (getScrollViewId) should move when the keyboard or a panel
 * takes defaultDistance pixels at the bottom.
 */
public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
