/*
 * Lays out a prize wheel and spins it to a chosen prize. bindData takes the prize list once, then
 * on the UI thread builds a background view plus one rotated label and one image per prize around
 * the center. setScrollToPosition animates the rotation of the whole layout so that a random point
 * inside the chosen slot ends straight above the center. It reports the start and the landed prize
 * to a listener. screen must be set, by onSizeChanged or by bindData, before init runs, and
 * mCurrentAngle carries the wheel's angle from one spin to the next.
 */
package com.velbevo.meipinxiu.widget.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean.PrizeList;
import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;
import java.util.List;

public class LotteryPanLayout extends FrameLayout {

    private int totalNum;//总体个数，总奖项个数

    private int mRadius;//转盘半径，默认是控件宽度/2
    private int mCenterX;//圆心的X坐标,默认圆心为中心
    private int mCenterY;//圆心的Y坐标,默认圆心为中心
    /**
     * Size used for the radius and the child sizes; set by onSizeChanged or, if still null, from
     * the current size inside bindData.
     */
    private Size screen;
    private float mStartX;
    private float mStartY;

    private float itemAngle;//表示每个区域占据的角度，默认是360/totalnum
    private float mCurrentAngle = 0;//转盘当前所在的角度，默认从0开始

    private final List<PrizeList> data = new ArrayList<>();
    private boolean isDrawingLottery = false;//表示是否正在转动中
    /**
     * Fraction from 0 to 1 into the target slot where the latest spin stops; replaced on each
     * spin.
     */
    private float mRandomPositionPro = 0.2f;

    /**
     * Spin length in milliseconds.
     */
    private long mDuration = 5000;

    public LotteryPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LotteryPanLayout(Context context) {
        this(context, null);
    }

    public LotteryPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screen = new Size(w, h);
    }

    /**
     * Needs screen and data set first. With 8 prizes itemAngle is 45, and a 600 px wide view gives
     * a radius of 300.
     */
    private void init() {
        this.totalNum = data.size();
        itemAngle = 360f / totalNum;
        //计算转盘半径
        mRadius = screen.getWidth() / 2;
        //获得转盘圆心位置坐标
        mCenterX = screen.getWidth() / 2;
        mCenterY = screen.getWidth() / 2;
    }

    public void bindData(List<PrizeList> list) {
        // Runs later on the UI thread. The list is only taken while data is empty, so later calls
        // leave the wheel unchanged.
        post(() -> {
            if (LotteryPanLayout.this.data.size() == 0) {
                LotteryPanLayout.this.data.addAll(list);
                if (screen == null) {
                    screen = new Size(getWidth(), getHeight());
                }
                init();
                removeAllViews();
                LotteryPanBackgroundView backgroundView = new LotteryPanBackgroundView(getContext(), mCurrentAngle, itemAngle, totalNum, screen);
                backgroundView.setLayoutParams(new LayoutParams(screen.getWidth(), screen.getHeight()));
                addView(backgroundView);
                // Starts at the middle of the first slot; slot i spans i*itemAngle to
                // (i+1)*itemAngle from the current angle.
                float angle = mCurrentAngle + itemAngle / 2;

                //计算半径
                float iconRadius = mRadius / 7f;
                // Icons and text shrink as prizes increase. Up to 9 prizes use radius/7 (10 sp
                // text, or 9 sp at exactly 9), exactly 10 use radius/9 with 9 sp, and more than 10
                // use radius/10 with 8 sp.
                int spValue = 10;
                if (totalNum == 10) {
                    iconRadius = mRadius / 9f;
                    spValue = 9;
                }
                if (totalNum == 9) {
                    spValue = 9;
                }
                if (totalNum > 10) {
                    iconRadius = mRadius / 10f;
                    spValue = 8;
                }

                for (int i = 0; i < totalNum; i++) {
                    PrizeList prize = data.get(i);
                    TextView textView = new TextView(getContext());
                    textView.setText(prize.name);
                    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Adding 90 makes the label at 270 degrees, straight up since y grows
                    // downward, read upright. Every other label keeps the same orientation
                    // relative to the center.
                    float rotation = angle + 90;
                    textView.setRotation(rotation);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(spValue);
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setLayoutParams(layoutParams);
                    // Labels sit at 0.74 of the radius and icons at 0.52, along the slot's middle
                    // angle. New views still have left and top of zero, so setX and setY end up as
                    // offsets from the centered position that Gravity.CENTER gives.
                    float textViewX = (float) (mRadius * 0.74f * Math.cos(Math.toRadians(angle)));
                    float textViewY = (float) (mRadius * 0.74f * Math.sin(Math.toRadians(angle)));
                    textView.setX(textViewX);
                    textView.setY(textViewY);
                    addView(textView);

                    ImageView iconView = new ImageView(getContext());
                    Glide.with(getContext()).load(prize.image).into(iconView);
                    float rectX = (float) (mRadius * 0.52f * Math.cos(Math.toRadians(angle)));
                    float rectY = (float) (mRadius * 0.52f * Math.sin(Math.toRadians(angle)));
                    float centerX = rectX;
                    float centerY = rectY;
                    // The icon box is 2*iconRadius square; with a radius of 300 and 8 prizes that
                    // is about 85 px.
                    RectF dst = new RectF(centerX - iconRadius, centerY - iconRadius, centerX + iconRadius, centerY + iconRadius);
                    LayoutParams params = new LayoutParams((int) dst.width(), (int) dst.height());
                    iconView.setRotation(rotation);
                    params.gravity = Gravity.CENTER;
                    iconView.setLayoutParams(params);
                    iconView.setX(rectX);
                    iconView.setY(rectY);
                    addView(iconView);
                    angle = angle + itemAngle;
                }
            }
        });

    }

    /**
     * @param angle 具体的角度值
     */
    private void startRotate(float angle) {
        //图盘顺时针旋转，角度增加，逆时针旋转角度减少
        mCurrentAngle = angle % 360;//当angle为负值的时候取模运算，结果还是负值，需要加一个周期
        // Java's % keeps the sign, so -30 stays -30 and then (-30+360)%360 gives 330. The result
        // always lies in 0 up to 360.
        mCurrentAngle = (mCurrentAngle + 360) % 360;
        // Rotates this whole layout clockwise, background and children together.
        setRotation(mCurrentAngle);
    }


    public void setScrollToPosition(int position, LotteryListener listener) {
        // Ignored while a spin runs; the flag is set as the animation starts and cleared when it
        // ends.
        if (!isDrawingLottery) {
            float v = getRandomPositionPro();
            mRandomPositionPro = v;
            // Puts the point at fraction pro into the slot at 270 degrees, the top. With 8 prizes
            // (45 degrees), position 2 and 0.5, this gives 270 - 112.5 = 157.5.
            float finalLocation = 270 - itemAngle * (position + mRandomPositionPro);
            // Adds 12 turns when the target is behind the current angle and 11 otherwise. The end
            // angle is therefore always ahead, so the wheel only turns clockwise, by more than ten
            // full turns. From 0, the example above ends at 4117.5.
            finalLocation += finalLocation < mCurrentAngle ? 360 * 12 : 360 * 11;//加的是圈数，12圈或11圈
            ValueAnimator animator = ValueAnimator.ofFloat(mCurrentAngle, finalLocation);
            animator.setDuration(mDuration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    startRotate(value);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isDrawingLottery = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isDrawingLottery = false;
                    if (listener != null) {
                        // Reports the prize at the requested position, not one worked out from the
                        // final angle.
                        listener.onEnd(position, data.get(position));
                    }
                }
            });
            animator.start();
        }
    }

    private void log(String m) {
        Log.e(LotteryPanLayout.class.getSimpleName(), m);
    }

    public interface LotteryListener {
        void onStart();

        void onEnd(int position, PrizeList bean);
    }

    /**
     * Returns the first index whose id, after Null.compatNullValue, equals id. It returns -1 for
     * an empty or null id, or when nothing matches.
     */
    public int getPosition(String id) {
        int position = -1;
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < data.size(); i++) {
                if (Null.compatNullValue(data.get(i).id).equals(id)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public float getRandomPositionPro() {
        // Math.random gives 0 up to but not including 1, and a 0 is replaced by 0.5. The stop
        // point therefore never falls on a slot's leading edge.
        float result = 0.5f;
        float random = (float) Math.random();
        if (random > 0f && random < 1f) {
            result = random;
        }
        return result;
    }
}
