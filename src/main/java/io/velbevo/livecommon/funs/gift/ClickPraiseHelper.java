/*
 * Shows a floating praise image at a touch point. The image pops in with a scale and a random
 * tilt, then rises and fades, and is removed from its parent once the fade ends.
 */
package io.velbevo.livecommon.funs.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.Random;

public class ClickPraiseHelper {

    private final Random random = new Random();

    /**
     * Picks a random index into drawableIds. With the 8 ids there, nextInt(8) returns 0 to 7.
     */
    public int getIndex() {
        // If drawableIds were empty, nextInt(0) would throw IllegalArgumentException.
        return random.nextInt(Math.max(0, GiftConst.drawableIds.length));
    }


    /**
     * The index should come from getIndex so that it stays in range. Any exception, such as a bad
     * index, is swallowed and no image is shown.
     */
    public void onTouchEvent(RelativeLayout view, MotionEvent event, final int index) {
        try {
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), GiftConst.drawableIds[index]);
            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            float x = event.getX();
            float y = event.getY();

            // Centers the image on the touch x and puts its bottom edge at the touch y. For
            // example, a 60x80 drawable touched at (200,300) gets leftMargin 170 and topMargin
            // 220. The halving is integer division, so a width of 61 gives 30.
            param.leftMargin = (int) (x - drawable.getIntrinsicWidth() / 2);
            param.topMargin = (int) (y - drawable.getIntrinsicHeight());

            final ImageView imageView = new ImageView(view.getContext());// 添加点赞图片
            imageView.setImageDrawable(drawable);
            imageView.setLayoutParams(param);
            view.addView(imageView);// 添加到控件

            final AnimatorSet mAnimatorSet = getShowAnimSet(imageView);
            final AnimatorSet hide = getHideAnimSet(imageView);
            mAnimatorSet.start();
            // The show set chains into the hide set, so the image pops for 100 ms and then fades
            // for 500 ms.
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hide.start();
                }
            });
            hide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the view once the hide ends keeps the layout from collecting
                    // finished images.
                    view.removeView(imageView);
                }
            });
        }catch (Exception ignored){
        }
    }

    /**
     * 结合了三个属性动画一起实现显示效果，缩放，旋转
     */
    private AnimatorSet getShowAnimSet(ImageView target) {
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "scaleX", 1.5f, 1f);//target设置N个动画
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "scaleY", 1.5f, 1f);
        float rotate = getRandomRotate();
        // Tilts out by 20 degrees and back. With rotate = -10 this goes -10, 10, -10.
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(target, "rotation",rotate, 20 + rotate, rotate);

        final AnimatorSet animatorSetAll = new AnimatorSet();
        animatorSetAll.playTogether(anim1, anim2, anim3);
        // The duration set on the AnimatorSet applies to all three child animators.
        animatorSetAll.setDuration(100);//显示时间
        return animatorSetAll;
    }

    private AnimatorSet getHideAnimSet(ImageView target) {
        // Fades to 0.1 alpha, grows to 1.5x and rises 150 px, all together over 500 ms.
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.1f);//target设置N个动画
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.5f);//target设置N个动画
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.5f);//target设置N个动画
        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(target, "translationY", 0f, -150f);//target设置N个动画

        final AnimatorSet animatorSetAll = new AnimatorSet();
        animatorSetAll.playTogether(anim1, anim2, anim3, anim4);
        animatorSetAll.setDuration(500);//0.5秒 消失+透明度时间
        return animatorSetAll;
    }

    private float getRandomRotate() {
        // nextInt(30) gives 0 to 29, so the start angle falls between -10 and 19 degrees.
        return random.nextInt(30) - 10;
    }
}
