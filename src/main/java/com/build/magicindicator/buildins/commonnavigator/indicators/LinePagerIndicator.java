/*
 * The navigator hands the titles' positions in through onPositionDataProvide. Each onPageScrolled
 * then gets the line's left and right from the static lineBounds and its top and bottom from the
 * view height and mLineHeight, blends the paint colour, and invalidates so that onDraw paints the
 * stored rectangle. onPageSelected and onPageScrollStateChanged do nothing, so the line moves only
 * on scroll events. Changes to the mode, interpolators, line height or line width show at the next
 * scroll event; setRoundRadius redraws at once.
 */
package com.build.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom of the strip under the current title. Its width follows the mode: the whole
 * title (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or lineWidth centred on the title
 * (MODE_EXACTLY). While the pager scrolls it moves towards the next title, its left edge paced by
 * startInterpolator and its right edge by endInterpolator, and its colour blends from the
 * current title's colour to the next one's (colours are taken in turn by title index).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * setMode accepts only the range MODE_MATCH_EDGE to MODE_EXACTLY, so these values have to stay
     * consecutive.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    /**
     * Neither interpolator is ever null: both start linear, and the setters swap a null for a new
     * LinearInterpolator.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Both are pixels converted from dips in the constructor. The line height is the thickness
     * measured up from the view's bottom edge, and mLineWidth is used only in MODE_EXACTLY.
     */
    private float mLineHeight;
    private float mLineWidth;
    /**
     * This is the corner radius passed to drawRoundRect; 0 draws square corners.
     */
    private float mRoundRadius;
    /**
     * While this is empty, scrolling never changes the paint colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    /**
     * This list is replaced by reference in onPositionDataProvide, and scroll events are ignored
     * while it is empty.
     */
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The rectangle is reused for every frame and stays all zero until the first scroll event, so
     * nothing shows before then.
     */
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This draws the rectangle that the last onPageScrolled left, with no new layout work
        // here.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without positions there are no titles to move between, and at() needs a non-empty list.
        if (mPositions.isEmpty()) {
            return;
        }
        // at() clamps the index, so on the last page next is the same entry as current and the
        // line stays put. For example, with 5 titles at position 4, at(5) returns entry 4.
        PositionData current = at(mPositions, position);
        PositionData next = at(mPositions, position + 1);
        lineBounds(current, next, positionOffset, mMode, mLineWidth, mStartInterpolator, mEndInterpolator, mLineRect);
        // The vertical bounds are read from the height at scroll time, so a resize moves the line
        // only at the next scroll event.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        if (!mColors.isEmpty()) {
            // Colours cycle by title index. With 2 colours, position 3 takes colour 1 and position
            // 4 takes colour 0.
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            // At offset 0.5 the paint is halfway between the two titles' colours.
            mPaint.setColor(blend(from, to, positionOffset));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference rather than copied.
        mPositions = dataList;
    }

    /**
     * The line's left and right between the current and the next title, offset 0 to 1 of the way.
     */
    public static void lineBounds(PositionData current, PositionData next, float offset, int mode, float lineWidth,
                                  Interpolator start, Interpolator end, RectF out) {
        float curLeft, curRight, nextLeft, nextRight;
        if (mode == MODE_WRAP_CONTENT) {
            curLeft = current.mContentLeft;
            curRight = current.mContentRight;
            nextLeft = next.mContentLeft;
            nextRight = next.mContentRight;
        } else if (mode == MODE_EXACTLY) {
            // The line is lineWidth wide and centred on each title: a centre of 50 with a width of
            // 10 gives 45 to 55.
            curLeft = current.horizontalCenter() - lineWidth / 2;
            curRight = current.horizontalCenter() + lineWidth / 2;
            nextLeft = next.horizontalCenter() - lineWidth / 2;
            nextRight = next.horizontalCenter() + lineWidth / 2;
        } else {
            curLeft = current.mLeft;
            curRight = current.mRight;
            nextLeft = next.mLeft;
            nextRight = next.mRight;
        }
        // Each edge moves from the current title's value to the next one's by its own interpolated
        // fraction. In MODE_MATCH_EDGE with current 0–100, next 100–220, offset 0.5 and linear
        // pacing, this gives left 0 + 100 × 0.5 = 50 and right 100 + 120 × 0.5 = 160. Unequal
        // interpolators stretch the line mid-scroll.
        out.left = curLeft + (nextLeft - curLeft) * start.getInterpolation(offset);
        out.right = curRight + (nextRight - curRight) * end.getInterpolation(offset);
    }

    /** The entry at index, or the nearest one for an index past either end. */
    static PositionData at(List<PositionData> list, int index) {
        // An index of -1 gives entry 0, and size or beyond gives the last entry. An empty list
        // makes the index 0, which List.get rejects, so callers check for emptiness first.
        return list.get(Math.max(0, Math.min(index, list.size() - 1)));
    }

    /** ARGB blend, fraction 0 gives from and 1 gives to. */
    static int blend(int from, int to, float fraction) {
        // Alpha uses >>> because it sits in the sign bit; the other channels are masked with 0xFF.
        // Each channel is truncated, so from 0 to 255 at 0.5 gives 127.
        int a = (int) ((from >>> 24) + ((to >>> 24) - (from >>> 24)) * fraction);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * fraction);
        // For fractions from 0 to 1 each channel stays within 0–255, so the shifts do not overlap.
        return a << 24 | r << 16 | g << 8 | b;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Any other mode throws IllegalArgumentException and leaves the current mode in place.
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        // This is the only setter here that redraws at once.
        invalidate();
    }

    public void setColors(Integer... colors) {
        // The array is wrapped, not copied. The first colour is applied right away, so the line
        // starts in it before any scroll.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
