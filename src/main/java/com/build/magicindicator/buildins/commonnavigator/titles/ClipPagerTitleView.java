/*
 * The navigator drives this view through the IPagerTitleView callbacks. onSelected and
 * onDeselected set the clip share to 1 or 0, onEnter and onLeave set it to a fraction and choose
 * the side, and onDraw paints the text twice, the second time clipped to that share. Both the
 * measured size and the content bounds come from mTextBounds, which measureText fills during
 * onMeasure, so the content bounds are only right after a measure pass.
 */
package com.build.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A text title drawn in the text colour, with the part that the moving indicator covers drawn in
 * the clip colour: all of it while its page is current, a growing or shrinking share from one side
 * while the pager scrolls towards or away from it.
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    /**
     * mText is never null, because setText turns null into an empty string.
     */
    private String mText = "";
    private int mTextColor;
    private int mClipColor;
    /**
     * True clips from the left edge, false from the right edge.
     */
    private boolean mLeftToRight;
    /**
     * This is the fraction of the width, from 0 to 1, drawn in the clip colour; 0 skips the second
     * drawing pass.
     */
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        // The defaults are 16sp text and 10dp of padding on each side.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureText();
        // The wanted size is the text bounds plus padding, and resolveSize lets the parent's spec
        // shrink or fix it.
        int w = mTextBounds.width() + getPaddingLeft() + getPaddingRight();
        int h = mTextBounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // x centres the text's width. y is the baseline that centres the font box: with height
        // 100, top -20 and bottom 5, y = (100 - 5 + 20) / 2 = 57.
        int x = (getWidth() - mTextBounds.width()) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int y = (int) ((getHeight() - fm.bottom - fm.top) / 2);
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        if (mClipPercent <= 0) {
            return;
        }
        // save and restore keep the clip from limiting any drawing that follows.
        canvas.save();
        // A width of 200 at 0.25 gives a 50px band in the clip colour.
        float clipWidth = getWidth() * mClipPercent;
        if (mLeftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0;
        invalidate();
    }

    /** The indicator, moving leftToRight, leaves from this title's far side. */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // When the pager moves to higher pages, this title loses its left side first, so the
        // coloured part that remains is clipped from the right. A share of 0.3 arrives as
        // leavePercent 0.7 and gives a clip of 0.3.
        mLeftToRight = !leftToRight;
        mClipPercent = 1 - leavePercent;
        invalidate();
    }

    /** The indicator, moving leftToRight, arrives from this title's near side. */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The incoming colour grows from the side the indicator arrives from: the left when
        // leftToRight is true.
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    private void measureText() {
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
    }

    @Override
    public int getContentLeft() {
        // This matches onDraw's horizontal centring, so the content bounds line up with the drawn
        // text.
        return getLeft() + getWidth() / 2 - mTextBounds.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The vertical content bounds use the font box height, not the measured text bounds.
        return (int) (getHeight() / 2 - (fm.bottom - fm.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + mTextBounds.width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (int) (getHeight() / 2 + (fm.bottom - fm.top) / 2);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        // The width depends on the text, so a new text needs a layout pass as well as a redraw.
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float sp) {
        // The size is converted from sp, and requestLayout re-measures the text bounds in the next
        // onMeasure.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }
}
