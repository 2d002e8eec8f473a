/*
 * Plays a 3, 2, 1, 0 countdown on a text child and then notifies a listener. Each number grows to
 * 1.8x and fades out over 600 ms. After a 400 ms pause the next lower number is shown. The end
 * callback of each animation leads to the next step. start() resets the count and the text's look.
 * After the animation for 0 finishes, the OnTimeEndListener fires.
 */
package io.velbevo.livepush.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livepush.databinding.LiveCountDownViewBinding;

public class CountDownView extends RelativeLayout {

    private LiveCountDownViewBinding binding;
    /**
     * The number currently shown. It begins at 3 and drops by one after each animation that
     * finishes.
     */
    private int count = 3;
    private OnTimeEndListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LiveCountDownViewBinding.inflate(LayoutInflater.from(context), this, true);
        count = 3;
    }

    public void start() {
        // Restores the resting scale and alpha, because each animation leaves the text at 1.8x and
        // fully transparent.
        count = 3;
        binding.text.setScaleX(1f);
        binding.text.setScaleY(1f);
        binding.text.setAlpha(1f);
        startAnim();
    }

    private void startAnim() {
        binding.text.setText(String.valueOf(count));
        // Once 0 is shown, its animation ends the run and schedules nothing more. Four numbers are
        // shown in about 3×(600+400)+600 = 3600 ms.
        if (count == 0) {
            playAnim(() -> {
                if(listener != null){
                    listener.onTimeEnd();
                }
            });
            return;
        }
        playAnim(() -> {
            // The decrement happens only after the animation ends, so the next startAnim call
            // shows the next lower number after the 400 ms delay.
            count--;
            postDelayed(() -> {
                startAnim();
            }, 400);
        });
    }

    /**
     * Scale and fade run together with an accelerating curve, and call runs from onAnimationEnd.
     */
    private void playAnim(LiveFun.Fun call) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.text, "scaleX", 1.f, 1.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.text, "scaleY", 1.f, 1.8f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.text, "alpha", 1.f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                call.apply();
            }
        });
        set.start();
    }

    public void setListener(OnTimeEndListener listener) {
        this.listener = listener;
    }

    public interface OnTimeEndListener {
         void onTimeEnd();
    }
}
