/*
 * Each addFavor call builds a new ImageView pinned to the bottom centre of the inflated root. It
 * animates the heart up, sideways and to transparent together over 2 seconds, then removes it when
 * the set ends, so hearts never pile up in the layout. Many calls may run at once, and each heart
 * has its own animator set.
 */
package io.velbevo.livecommon.funs.gift.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import io.velbevo.livecommon.databinding.LiveGiftHeartLayoutBinding;
import io.velbevo.livecommon.funs.gift.GiftConst;

import java.util.Random;

/**
 * The area where likes float up: each like is a heart (one of GiftConst.drawableIds) that rises
 * from the bottom centre with a small sideways drift, fades, and is removed.
 */
public class LiveGiftHeartLayout extends RelativeLayout {
    private final LiveGiftHeartLayoutBinding binding;
    private final Random random = new Random();

    public LiveGiftHeartLayout(Context context) {
        this(context, null);
    }

    public LiveGiftHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveGiftHeartLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void addFavor(int index) {
        // index wraps over the drawable list: with 4 drawables, index 6 picks the one at position
        // 2.
        Drawable drawable = ContextCompat.getDrawable(getContext(), GiftConst.drawableIds[index % GiftConst.drawableIds.length]);
        if (drawable == null) {
            return;
        }
        RelativeLayout root = binding.getRoot();
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(drawable);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        root.addView(heart, params);

        // The heart rises by the view's height, but by at least 300 px, so it still moves while
        // the layout has no height yet (0 before layout).
        float rise = -Math.max(getHeight(), 300);
        // nextFloat is in [0, 1), so the drift lies between -100 px and just under 100 px.
        float drift = (random.nextFloat() - 0.5f) * 200f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(heart);
            }
        });
        set.start();
    }
}
