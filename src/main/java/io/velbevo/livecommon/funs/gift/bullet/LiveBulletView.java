package io.velbevo.livecommon.funs.gift.bullet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import io.velbevo.livecommon.databinding.LiveItemGiftBulletBinding;
import io.velbevo.livecommon.model.TUIGiftModel;

/**
 * One gift "bullet" at the side of the room: who sent which gift and how many in a row. It slides
 * in, stays while the same user keeps sending the same gift, and fades out and leaves its parent
 * 3 seconds after the last one.
 */
public class LiveBulletView extends LinearLayout {
    private static final long STAY_MILLIS = 3000;

    private final LiveItemGiftBulletBinding binding;
    private TUIGiftModel gift;
    private int count;
    private final Runnable leave = this::leave;

    public LiveBulletView(Context context) {
        super(context);
        binding = LiveItemGiftBulletBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the gift; false when there is none to show. */
    public boolean setGift(TUIGiftModel gift) {
        if (gift == null) {
            return false;
        }
        this.gift = gift;
        count = 1;
        binding.bulletName.setText(gift.getUserName());
        binding.bulletGiftName.setText(gift.getGiveDesc());
        binding.bulletCount.setText("x" + count);
        Glide.with(binding.avatar).load(gift.getUserAvatar()).into(binding.avatar);
        Glide.with(binding.giftIcon).load(gift.getNormalImageUrl()).into(binding.giftIcon);
        return true;
    }

    /** The same gift of the same user again: one more, and the bullet stays longer. */
    public void addCount(TUIGiftModel gift) {
        count++;
        binding.bulletCount.setText("x" + count);
        removeCallbacks(leave);
        postDelayed(leave, STAY_MILLIS);
    }

    /** Whether this bullet shows the gift's sender sending the same gift. */
    public boolean isSelfUser(TUIGiftModel other) {
        return gift != null && other != null && gift.getUserId().equals(other.getUserId())
                && gift.getGiftId().equals(other.getGiftId());
    }

    public void startAnimation() {
        int width = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator.ofFloat(this, "translationX", -width, 0f).setDuration(300).start();
        postDelayed(leave, STAY_MILLIS);
    }

    private void leave() {
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(300);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(LiveBulletView.this);
                }
            }
        });
        fade.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(leave);
        super.onDetachedFromWindow();
    }
}
