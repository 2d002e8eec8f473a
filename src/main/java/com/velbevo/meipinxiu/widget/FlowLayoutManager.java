package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out like words in a paragraph: left to right, and an item that does not fit in the
 * rest of the line starts the next line (an item wider than the whole line gets a line of its
 * own). Lines are as tall as their tallest item. Used for tag lists (search history, hot words,
 * specification values), which are short, so every item is laid out.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean autoMeasure;
    /** How far the content is scrolled up, in pixels. */
    private int verticalOffset;
    /** Height of all lines together, without padding. */
    private int contentHeight;

    /**
     * @param autoMeasure true: the list measures itself around its lines, so it can wrap its
     *                    content (e.g. inside a scroll view); false: the list needs a fixed size
     */
    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            contentHeight = 0;
            return;
        }
        int lineStart = getPaddingLeft();
        int lineEnd = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = lineStart;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > lineEnd && x > lineStart) {
                x = lineStart;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - verticalOffset, x + w, y + h - verticalOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight - getPaddingTop();
        int max = maxOffset();
        if (verticalOffset > max) {
            offsetChildrenVertical(verticalOffset - max);
            verticalOffset = max;
        }
    }

    private int maxOffset() {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, contentHeight - visible);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), verticalOffset + dy));
        int consumed = target - verticalOffset;
        if (consumed != 0) {
            verticalOffset = target;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }
}
