/*
 * Measures and lays out its visible children with the same row rule, so the size found in
 * onMeasure fits the positions set in onLayout. The first child of a row takes its full width, and
 * each later child adds its width less pileWidth. A child that would pass the usable width starts
 * a new row. Rows are as tall as their tallest child, and gone children are skipped and take no
 * space.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.velbevo.meipinxiu.R;

/**
 * Lays its children (avatars) in a row, each one overlapping the one before it by
 * PileLayout_pileWidth (10dp by default); a child that no longer fits starts a new row,
 * PileLayout_vertivalSpace below. Later children are drawn on top.
 */
public class PileView extends ViewGroup {

    /**
     * Overlap in pixels between neighbours in a row; the larger it is, the more of each earlier
     * child is hidden.
     */
    private int pileWidth;
    private int verticalSpace;

    public PileView(Context context) {
        this(context, null);
    }

    public PileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pileWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        verticalSpace = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
            pileWidth = a.getDimensionPixelSize(R.styleable.PileLayout_PileLayout_pileWidth, pileWidth);
            verticalSpace = a.getDimensionPixelSize(R.styleable.PileLayout_PileLayout_vertivalSpace, verticalSpace);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unbounded width, every child fits in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // For 40 px children and a 10 px overlap, a row is 40, then 70, then 100 px wide.
            int step = lineWidth == 0 ? w : w - pileWidth;
            // The lineWidth > 0 test means a child wider than the whole row is still placed on its
            // own row, never after an empty one.
            if (lineWidth > 0 && lineWidth + step > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + verticalSpace;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += step;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        // resolveSize keeps the content size within an AT_MOST limit and uses the exact size when
        // the parent sets one.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Each later child in a row starts pileWidth before the previous child's right edge,
            // which makes them overlap.
            int left = lineEmpty ? x : x - pileWidth;
            // Same test as in onMeasure: lineEmpty matches lineWidth == 0, and left + w against
            // maxRight matches lineWidth + step against maxWidth.
            if (!lineEmpty && left + w > maxRight) {
                y += lineHeight + verticalSpace;
                lineHeight = 0;
                left = getPaddingLeft();
            }
            child.layout(left, y, left + w, y + h);
            x = left + w;
            lineHeight = Math.max(lineHeight, h);
            lineEmpty = false;
        }
    }
}
