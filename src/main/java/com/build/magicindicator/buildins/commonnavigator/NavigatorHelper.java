package com.build.magicindicator.buildins.commonnavigator;

/**
 * Turns the pager's events into title events. A title's share is how much of its page is on
 * screen: while the pager is scrolled to position + offset, the title at position has 1 - offset
 * and the next one offset, every other title 0. A share that grows is reported as onEnter(share), one
 * that shrinks as onLeave(1 - share); a page change deselects the old title and selects the new one.
 */
public class NavigatorHelper {

    public interface Listener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
    }

    private final Listener listener;
    private int totalCount;
    private int currentIndex;
    private float[] shares = new float[0];
    private float lastPosition;
    private boolean leftToRight = true;

    public NavigatorHelper(Listener listener) {
        this.listener = listener;
    }

    /** Starts over with count titles and the first one selected. */
    public void setTotalCount(int count) {
        totalCount = count;
        shares = new float[count];
        currentIndex = 0;
        lastPosition = 0;
        if (count > 0) {
            shares[0] = 1;
        }
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                listener.onSelected(i, count);
            } else {
                listener.onDeselected(i, count);
            }
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= totalCount || position == currentIndex) {
            return;
        }
        int old = currentIndex;
        currentIndex = position;
        listener.onDeselected(old, totalCount);
        listener.onSelected(position, totalCount);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (totalCount == 0) {
            return;
        }
        float now = position + positionOffset;
        if (now != lastPosition) {
            leftToRight = now > lastPosition;
            lastPosition = now;
        }
        for (int i = 0; i < totalCount; i++) {
            float share = 0;
            if (i == position) {
                share = 1 - positionOffset;
            } else if (i == position + 1) {
                share = positionOffset;
            }
            float old = shares[i];
            if (share == old) {
                continue;
            }
            shares[i] = share;
            if (share > old) {
                listener.onEnter(i, totalCount, share, leftToRight);
            } else {
                listener.onLeave(i, totalCount, 1 - share, leftToRight);
            }
        }
    }
}
