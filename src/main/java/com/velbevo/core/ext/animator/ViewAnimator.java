/*
 * Scales one view on both axes through a list of values in a single AnimatorSet, after moving its
 * pivot, and calls an end callback once. The setters only store options, and start() reads all of
 * them, so they must be called before it. Each call of start() builds and runs a new set.
 */
package com.velbevo.core.ext.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.velbevo.core.common.Function;

/**
 * A small animation chain for one view:
 * ViewAnimator.animate(v).scale(0f, 1f).pivotX(0f).pivotY(h).duration(300).onStop(..).start().
 */
public class ViewAnimator {

    private final View view;
    private float[] scaleValues;
    private Float pivotX;
    private Float pivotY;
    /**
     * Milliseconds; 300 unless duration() sets another.
     */
    private long duration = 300;
    private boolean accelerate;
    private Function.Fun onStop;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Scales both axes through these values, e.g. (1f, 1.4f, 1f) pops the view and back.
     */
    public ViewAnimator scale(float... values) {
        this.scaleValues = values;
        return this;
    }

    public ViewAnimator pivotX(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    public ViewAnimator pivotY(float pivotY) {
        this.pivotY = pivotY;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator accelerate() {
        this.accelerate = true;
        return this;
    }

    /**
     * Runs when the animation ends or is cancelled.
     */
    public ViewAnimator onStop(Function.Fun onStop) {
        this.onStop = onStop;
        return this;
    }

    public AnimatorSet start() {
        // Pivots are set on the view itself and stay there after the animation; unset ones keep
        // the view's current pivot.
        if (pivotX != null) view.setPivotX(pivotX);
        if (pivotY != null) view.setPivotY(pivotY);
        AnimatorSet set = new AnimatorSet();
        // Without scale values no animators are added, so only the duration and listener are set
        // on the set.
        if (scaleValues != null && scaleValues.length > 0) {
            set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scaleValues),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleValues));
        }
        set.setDuration(duration);
        if (accelerate) set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            // Guards against a second call of onStop for the same run.
            private boolean stopped;

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled set also reports its end here, which is how onStop covers
                // cancelling.
                if (!stopped && onStop != null) {
                    stopped = true;
                    onStop.apply();
                }
            }
        });
        // Returned so the caller can cancel or end it.
        set.start();
        return set;
    }
}
