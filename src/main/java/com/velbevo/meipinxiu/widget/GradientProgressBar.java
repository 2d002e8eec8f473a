/*
 * Draws a horizontal bar: a rounded rectangle in the background color across the whole view, then
 * a second rounded rectangle from the left edge to the progress fraction of the width, painted
 * with a left-to-right gradient. The setters store progress, maximum, corner radius, gradient
 * colors and background color in fields that onDraw reads on each pass. Of these setters, only
 * setProgress requests a redraw itself.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GradientProgressBar extends View {
    private final Paint paint;
    private final Paint bgPaint;

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        bgPaint.setStyle(Paint.Style.FILL);
        // Two equal colors make the default fill a flat black gradient, and this LinearGradient
        // constructor needs at least two colors.
        colors = new int[] {Color.BLACK, Color.BLACK};
        progressBackgroundColor = Color.GRAY;
    }

    private float progress = 0;
    private float max = 100;
    private float radius = 0;
    private int[] colors;
    private int progressBackgroundColor;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Example: progress 30 with max 100 on a 300px wide view gives a rate of 0.3 and a 90px
        // fill. A max of 0 gives an infinite or NaN rate.
        float progressRate = progress / max;
        float progressWidth = progressRate * width;

        bgPaint.setColor(progressBackgroundColor);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, bgPaint);

        // With null or a single color no new shader is set, so the paint keeps whatever shader it
        // last had.
        if (colors != null && colors.length > 1) {
            // The gradient spans only the filled width, so every color shows however small the
            // progress is.
            LinearGradient linearGradient = new LinearGradient(0, height / 2f, progressWidth, height / 2f,
                                                               colors, null, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }
        canvas.drawRoundRect(0, 0, progressWidth, height, radius, radius, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
    }

}
