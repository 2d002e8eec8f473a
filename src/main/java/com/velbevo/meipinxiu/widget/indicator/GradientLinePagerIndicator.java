/*
 * Draws a bar under the tabs of a navigator from the bundled magicindicator package.
 * onPositionDataProvide supplies each tab's bounds, onPageScrolled blends the whole tab edges
 * (mLeft and mRight, not the text bounds) of the current and next tab into rect, and onDraw fills
 * rect with a gradient rebuilt from its edges.
 */
package com.velbevo.meipinxiu.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar as wide as the current tab, lineHeight tall at the bottom of the strip, with rounded ends
 * (roundRadius) and a left-to-right gradient of two colours; it slides to the next tab while the
 * pager scrolls. With lineHeight equal to the strip's height it is a pill behind the title.
 */
public class GradientLinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private float lineHeight;
    private float roundRadius;
    private int startColor = Color.RED;
    private int endColor = Color.RED;

    public GradientLinePagerIndicator(Context context) {
        super(context);
        // Default bar height of 3dp, converted to pixels here.
        lineHeight = UIUtil.dip2px(context, 3);
    }

    /**
     * Takes pixels, unlike the dp default above; it does not redraw, so the new height shows from
     * the next onPageScrolled.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rect is empty until the first onPageScrolled, so nothing is drawn before it.
        if (rect.width() <= 0) {
            return;
        }
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Clamped indices: on the last tab next is the same as current, so the bar does not move
        // past it.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        rect.left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        rect.right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        rect.bottom = getHeight();
        // The bar sits on the bottom edge; a lineHeight taller than the view is capped at 0, so
        // the bar then fills the whole height.
        rect.top = Math.max(0, getHeight() - lineHeight);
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
        positions = dataList;
    }
}
