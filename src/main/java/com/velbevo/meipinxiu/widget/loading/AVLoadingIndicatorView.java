/*
 * Animates three dots with one repeating ValueAnimator whose value, phase, runs from 0 to 1 every
 * 900 ms and triggers each redraw. The animator runs only while the view is both attached and
 * VISIBLE: setVisibility(VISIBLE) and onAttachedToWindow start it, while any other visibility and
 * onDetachedFromWindow stop it. onMeasure picks the size and onDraw splits the padded width into
 * one cell per dot.
 */
package com.velbevo.meipinxiu.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velbevo.meipinxiu.R;

/**
 * A "busy" indicator: three dots (indicatorColor, white by default) that grow and shrink one
 * after the other while the view is shown. hide() makes it GONE and stops the animation, show()
 * brings it back.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.WHITE;
        // Pixel defaults used when no attributes are given; with attributes, the
        // R.style.AVLoadingIndicatorView style and the XML values can replace them.
        minWidth = minHeight = dp(24);
        maxWidth = maxHeight = dp(48);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView, defStyleAttr, R.style.AVLoadingIndicatorView);
            color = a.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, color);
            minWidth = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minWidth, minWidth);
            maxWidth = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_maxWidth, maxWidth);
            minHeight = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_minHeight, minHeight);
            maxHeight = a.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_maxHeight, maxHeight);
            a.recycle();
        }
        paint.setColor(color);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A detached view is left idle here; onAttachedToWindow starts the animation once it is
        // attached.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        // Returns early while one is running, so repeated show() or attach calls never stack
        // animators.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so the next startAnimation builds a new animator instead of returning early.
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 36dp by 12dp clamped into the min/max bounds, then resolveSize lets an
        // exact or at-most parent spec limit it; with the 24dp to 48dp defaults the height becomes
        // 24dp, since 12dp is below minHeight.
        int w = resolveSize(Math.max(minWidth, Math.min(maxWidth, dp(36))), widthMeasureSpec);
        int h = resolveSize(Math.max(minHeight, Math.min(maxHeight, dp(12))), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / DOTS;
        // A dot at full size fills 80% of the smaller of cell width and height: in a 36dp by 24dp
        // view without padding, cell is 12dp and the largest radius 4.8dp.
        float maxRadius = Math.min(cell, height) / 2 * 0.8f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a third of a period behind the one before it.
            float t = (phase + 1f - i / (float) DOTS) % 1f;
            // |cos(πt)| is 1 at t = 0 and 0 at t = 0.5, so each dot swings between 40% and 100% of
            // maxRadius; at phase 0 the first dot is full size and the other two are at 0.4 + 0.6
            // × 0.5 = 70%.
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * t));
            float cx = getPaddingLeft() + cell * i + cell / 2;
            canvas.drawCircle(cx, cy, maxRadius * scale, paint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
