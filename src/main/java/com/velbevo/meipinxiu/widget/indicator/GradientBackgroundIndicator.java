/*
 * Draws a rounded pill that follows the tabs of a navigator from the bundled magicindicator
 * package. onPositionDataProvide supplies each tab's bounds, each onPageScrolled call blends the
 * text bounds of the current and next tab into rect, and onDraw fills rect with a horizontal
 * gradient. The setters return this so they can be chained, and they only store values, which show
 * on the next scroll.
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
 * A rounded pill behind the current tab's text, filled with a left-to-right gradient of two
 * colours. It reaches horOffset dp beyond the text on each side and verOffset dp above and below
 * it, and slides and resizes towards the next tab while the pager scrolls.
 */
public class GradientBackgroundIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private float radius;
    private int horOffset;
    private int verOffset;
    private int startColor = Color.RED;
    private int endColor = Color.RED;

    public GradientBackgroundIndicator(Context context) {
        super(context);
        // Default padding around the text, 10dp sideways and 4dp up and down, stored in pixels;
        // the dp setters below replace these.
        horOffset = UIUtil.dip2px(context, 10);
        verOffset = UIUtil.dip2px(context, 4);
    }

    /**
     * Corner radius in pixels as given; left at 0 the pill has square corners.
     */
    public GradientBackgroundIndicator setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** In dp. */
    public GradientBackgroundIndicator setHorOffset(int horOffset) {
        this.horOffset = UIUtil.dip2px(getContext(), horOffset);
        return this;
    }

    /** In dp. */
    public GradientBackgroundIndicator setVerOffset(int verOffset) {
        this.verOffset = UIUtil.dip2px(getContext(), verOffset);
        return this;
    }

    /**
     * Both colours default to red, so without this call the pill is plain red.
     */
    public GradientBackgroundIndicator setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rect starts empty, so nothing is drawn before the first onPageScrolled.
        if (rect.width() <= 0) {
            return;
        }
        // The gradient is rebuilt from the pill's current edges on each draw, so the two colours
        // always span its width, even while it stretches between tabs.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list, so on the last tab next equals current and the
        // pill stays put.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        // Linear blend by positionOffset: with current text left 100, next 200, offset 0.5 and
        // horOffset 30, left = 100 - 30 + 50 = 120.
        rect.left = current.mContentLeft - horOffset + (next.mContentLeft - current.mContentLeft) * positionOffset;
        rect.right = current.mContentRight + horOffset + (next.mContentRight - current.mContentRight) * positionOffset;
        rect.top = current.mContentTop - verOffset + (next.mContentTop - current.mContentTop) * positionOffset;
        rect.bottom = current.mContentBottom + verOffset + (next.mContentBottom - current.mContentBottom) * positionOffset;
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
