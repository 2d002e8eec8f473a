package com.velbevo.meipinxiu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velbevo.meipinxiu.beans.QiuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating point balls of the points mall: one bobbing NengLiangView per QiuBean, spread over
 * fixed spots of this view. Tapping a ball makes it fly to the collection point given to
 * setModelList (in this view's pixels) and fade; when it arrives it is removed and the listener
 * gets the ball's index in the list.
 */
public class WaterFlake extends FrameLayout {

    /** Spots as fractions of the free width and height, filled in this order. */
    private static final float[][] SPOTS = {
            {0.08f, 0.40f}, {0.30f, 0.10f}, {0.70f, 0.10f}, {0.92f, 0.40f}, {0.50f, 0.00f},
            {0.18f, 0.80f}, {0.82f, 0.80f}, {0.40f, 0.50f}, {0.60f, 0.50f}, {0.00f, 0.05f},
            {1.00f, 0.05f}, {0.50f, 0.95f},
    };
    private static final long FLY_MILLIS = 600;

    private final List<NengLiangView> balls = new ArrayList<>();
    private OnWaterItemListener onWaterItemListener;
    private float targetX;
    private float targetY;

    public WaterFlake(Context context) {
        super(context);
    }

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterFlake(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWaterItemListener(OnWaterItemListener onWaterItemListener) {
        this.onWaterItemListener = onWaterItemListener;
    }

    /**
     * Shows one ball per item, replacing the balls shown before.
     *
     * @param targetX x of the point collected balls fly to
     * @param targetY y of that point
     */
    public void setModelList(List<QiuBean> list, float targetX, float targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        for (NengLiangView ball : balls) {
            ball.animate().cancel();
        }
        removeAllViews();
        balls.clear();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            NengLiangView ball = new NengLiangView(getContext(), list.get(i));
            ball.setOnClickListener(v -> collect((NengLiangView) v, index));
            balls.add(ball);
            addView(ball, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < balls.size(); i++) {
            NengLiangView ball = balls.get(i);
            if (ball.getParent() != this) {
                continue;
            }
            float[] spot = SPOTS[i % SPOTS.length];
            // Past the last spot the pattern repeats, shifted so balls do not cover each other.
            float shift = (i / SPOTS.length) * 0.06f;
            int freeWidth = Math.max(0, getWidth() - ball.getMeasuredWidth());
            int freeHeight = Math.max(0, getHeight() - ball.getMeasuredHeight());
            int x = (int) (freeWidth * Math.min(1f, spot[0] + shift));
            int y = (int) (freeHeight * Math.min(1f, spot[1] + shift));
            ball.layout(x, y, x + ball.getMeasuredWidth(), y + ball.getMeasuredHeight());
        }
    }

    private void collect(NengLiangView ball, int index) {
        ball.setClickable(false);
        ball.stop();
        float dx = targetX - (ball.getLeft() + ball.getWidth() / 2f);
        float dy = targetY - (ball.getTop() + ball.getHeight() / 2f);
        ball.animate()
                .translationX(dx)
                .translationY(dy)
                .scaleX(0.3f)
                .scaleY(0.3f)
                .alpha(0f)
                .setDuration(FLY_MILLIS)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // The list was replaced while the ball was flying: nothing to report.
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (cancelled) {
                            return;
                        }
                        ball.setVisibility(View.GONE);
                        removeView(ball);
                        if (onWaterItemListener != null) {
                            onWaterItemListener.onItemClick(index);
                        }
                    }
                })
                .start();
    }

    public interface OnWaterItemListener {
        void onItemClick(int pos);
    }
}
