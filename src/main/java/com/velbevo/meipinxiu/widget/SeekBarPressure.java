/*
 * Draws and drives a two-thumb range bar whose thumbs map onto a 0 to 14 scale. Thumb centres are
 * stored as pixel offsets. onMeasure sizes the bar and places the thumbs from the stored scale
 * values. onTouchEvent moves the offsets and pushes one thumb along when the other crosses it, and
 * onDraw paints the track, the highlighted span and both thumbs. Each draw turns the offsets back
 * into whole scale steps times 50 and reports them to the listener, unless setProgressLow or
 * setProgressHigh has turned reporting off until the next press.
 */
package com.velbevo.meipinxiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbevo.meipinxiu.R;

import java.math.BigDecimal;

/**
 * 双向SeekBar
 */

public class SeekBarPressure extends View {

    private static final String TAG = "SeekBarPressure";

    // 常量
    private static final int CLICK_ON_LOW = 1;
    /**
     * Touch classes returned by getAreaFlag and kept in mFlag; ACTION_MOVE only drags for
     * CLICK_ON_LOW and CLICK_ON_HIGH.
     */
    private static final int CLICK_ON_HIGH = 2;
    private static final int CLICK_IN_LOW_AREA = 3;
    private static final int CLICK_IN_HIGH_AREA = 4;
    private static final int CLICK_OUT_AREA = 5;
    private static final int CLICK_INVAILD = 0;


    // 控件
    private Drawable notScrollBarBg;// 背景
    private Drawable hasScrollBarBg;// 背景
    private Drawable mThumbLow; // 左滑块
    private Drawable mThumbHigh;// 右滑块

    // 宽高
    private int mScollBarWidth;
    private int mScollBarHeight;
    private int mThumbWidth;
    private int mThumbHeight;
    /**
     * X positions, in pixels, of the low and high thumb centres. They range from mThumbWidth/2 to
     * mDistance + mThumbWidth/2.
     */
    private double mOffsetLow = 0;
    private double mOffsetHigh = 0;

    /**
     * Length of track open to thumb centres, which is the bar width minus one thumb width; the 14
     * scale units span this distance.
     */
    private int mDistance = 0; // 2个Thumb 圆心距离

    private int mThumbMarginTop = 30;

    private int mFlag = 0; // 标记当前被触控的范围

    // thum状态（按下或平常状态）
    private static final int[] STATE_NORMAL = {};
    /**
     * Drawable state sets: empty for the normal state, and pressed plus window-focused while a
     * thumb is touched.
     */
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused,};
    private OnSeekBarChangeListener mBarChangeListener;

    /**
     * Thumb positions in scale units (0 to 14), used to place the thumbs each time the view is
     * measured.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 14;

    /**
     * Set by setProgressLow and setProgressHigh to stop onDraw calling onProgressChanged. It is
     * cleared only on ACTION_DOWN, and only when a listener is set.
     */
    private boolean isEdit = false;

    /**
     * 刻度回传接口
     */
    public interface OnSeekBarChangeListener {
        /**
         * 当拖动刻度条时回调该方法
         *
         * @param demo        作为参数对象回传到回调方法中
         * @param leftOffset  左滑块对应的刻度值
         * @param rightOffset 右滑块对应的刻度值
         */
        void onProgressChanged(SeekBarPressure demo, double leftOffset, double rightOffset);

        /**
         * 当拖动刻度条前回调该方法
         */
        void onProgressBefore();

        /**
         * 当拖动刻度之后回调该方法
         */
        void onProgressAfter();
    }

    /**
     * 设置值改变监听
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {
        this.mBarChangeListener = mListener;
    }

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        //设置背景和选中后游标的背景
        notScrollBarBg = res.getDrawable(R.drawable.seek_bar_bg);
        hasScrollBarBg = res.getDrawable(R.drawable.seek_bar_bg);
        // 游标
        mThumbLow = res.getDrawable(R.drawable.seek_bar_thumb);
        mThumbHigh = res.getDrawable(R.drawable.seek_bar_thumb);

        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        // 获取背景宽高
        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        // Track thickness is fixed at 4px; onMeasure replaces the width.
        mScollBarHeight = 4;
        // 获取游标宽高
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 测量尺寸，设置左右Thumb偏移值
        mScollBarWidth = measureWidth(widthMeasureSpec);
        mOffsetHigh = mScollBarWidth - mThumbWidth / 2;
        mOffsetLow = mThumbWidth / 2;

        // For example, width 600 and thumb width 40 give mDistance 560.
        mDistance = mScollBarWidth - mThumbWidth;

        //为初始情况下,圆点显示位置进行处理(目前本身就是居左放置的)
        mOffsetLow = formatDouble((defaultScreenLow / 14 * mDistance)) + mThumbWidth / 2;
        mOffsetHigh = formatDouble((defaultScreenHigh / 14 * mDistance)) + mThumbWidth / 2;


        // 重新设置自定义控件尺寸
        setMeasuredDimension(mScollBarWidth, mThumbHeight + mThumbMarginTop + 2);
    }

    private int measureWidth(int measureSpec) {
        // Takes the spec size whatever the mode, so an AT_MOST width gets the full available size.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        result = specSize;
        return result;
    }

    private int measureHeight(int measureSpec) {
        // Returns the exact size for EXACTLY and 100 for the other modes.
        int result = 100;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = 100;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // 绘制2条背景线
        Paint paint = new Paint();
        //设置字体的对齐方式
        paint.setTextAlign(Paint.Align.CENTER);
        //设置字体的颜色
        paint.setColor(0xffff0000);
        //设置字体的大小
        paint.setTextSize(20);

        // Centres the track vertically on the thumbs.
        int top = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int bottom = top + mScollBarHeight;

        // The full track runs between the two extreme thumb-centre positions, and the second
        // drawable covers only the span between the thumbs.
        notScrollBarBg.setBounds(
                mThumbWidth / 2,
                top,
                mScollBarWidth - mThumbWidth / 2,
                bottom);
        notScrollBarBg.draw(canvas);
        hasScrollBarBg.setBounds((int) mOffsetLow, top, (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);
        // 绘制Thumb
        mThumbLow.setBounds(
                (int) (mOffsetLow - mThumbWidth / 2),
                mThumbMarginTop,
                (int) (mOffsetLow + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);
        mThumbHigh.setBounds(
                (int) (mOffsetHigh - mThumbWidth / 2),
                mThumbMarginTop,
                (int) (mOffsetHigh + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        // 用以自行换算的精度,进度条长度填满时刻度的具体值
        double percentLow = formatDouble((mOffsetLow - mThumbWidth / 2) * 14
                / mDistance) * 50;
        double percentHigh = formatDouble((mOffsetHigh - mThumbWidth / 2) * 14
                / mDistance) * 50;


        //根据滑块的移动刻度更新值显示
        if (mBarChangeListener != null && !isEdit) {
            mBarChangeListener.onProgressChanged(this, percentLow, percentHigh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != mBarChangeListener) {
                mBarChangeListener.onProgressBefore();
                // Clearing isEdit lets a user drag report values again.
                isEdit = false;
            }

            // 获取被触控的Thumb范围
            mFlag = getAreaFlag(event);
            // 改变选中的thumb背景
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_LOW_AREA) {
                // A press beside the low thumb makes it jump to the touch x, clamped to the two
                // ends of the track.
                mThumbLow.setState(STATE_PRESSED);
                //边界处理
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else {
                    if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                        mOffsetLow = mDistance + mThumbWidth / 2;
                    } else {
                        mOffsetLow = formatDouble(event.getX());
                    }

                }
            } else if (mFlag == CLICK_IN_HIGH_AREA) {
                // Presses in the high area only clamp on the right, because that area starts at
                // the midpoint between the thumbs.
                mThumbHigh.setState(STATE_PRESSED);
                if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mDistance + mThumbWidth / 2;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Only a press that began on a thumb drags; presses in an area only jump, on
            // ACTION_DOWN.
            if (mFlag == CLICK_ON_LOW) {
                //判断滑动边界
                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) { // 位于左侧圆点中心或滑出控件左界
                    mOffsetLow = mThumbWidth / 2;
                } else {
                    // Dragging the low thumb past the right end puts both thumbs at the end.
                    if (event.getX() >= mScollBarWidth - mThumbWidth / 2) {
                        mOffsetHigh = mDistance + mThumbWidth / 2;
                        mOffsetLow = mDistance + mThumbWidth / 2;//重合在一起
                    } else {
                        mOffsetLow = formatDouble(event.getX());
                        //判断高值的滑动边界
                        if (mOffsetHigh - mOffsetLow <= 0) {
                            if (mOffsetLow <= mDistance + mThumbWidth / 2) {
                                mOffsetHigh = mOffsetLow; // 高值跟着往前走
                            } else {
                                mOffsetHigh = mDistance + mThumbWidth / 2;
                            }
                        }
                    }

                }
            } else if (mFlag == CLICK_ON_HIGH) {
                // Dragging the high thumb left of the start puts both thumbs together at the
                // start.
                if (event.getX() < mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                    mOffsetHigh = mThumbWidth / 2;
                } else {
                    if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                        mOffsetHigh = mDistance + mThumbWidth / 2;
                    } else {
                        mOffsetHigh = formatDouble(event.getX());
                        // If high reaches or falls below low, low follows it, so the order of the
                        // thumbs is kept.
                        if ((mOffsetHigh - mOffsetLow) <= 0) {
                            if (mOffsetHigh >= mThumbWidth / 2) {
                                mOffsetLow = mOffsetHigh;
                            } else {
                                mOffsetLow = mThumbWidth / 2;
                            }
                        }
                    }

                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 恢复Thumb状态
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (null != mBarChangeListener) {
                mBarChangeListener.onProgressAfter();
            }
        }

        // Always consumes the event, so the view keeps getting the move and up events of the
        // gesture.
        return true;
    }

    /**
     * 获得被触摸到的区域
     */
    public int getAreaFlag(MotionEvent event) {
        // The checks run in order, so the low thumb wins a press when the thumbs overlap. With
        // thumbs at 20 and 580 and width 40, x=250 lies past the low thumb and below the midpoint
        // 300, so it is CLICK_IN_LOW_AREA. Other points in the thumb band inside the bar's width
        // give CLICK_INVAILD, and points outside give CLICK_OUT_AREA.
        int top = mThumbMarginTop;
        int bottom = mThumbMarginTop + mThumbHeight;
        // 判断是否在Thumb区域
        if (event.getY() >= top
                && event.getY() <= bottom
                && event.getX() >= mOffsetLow - mThumbWidth / 2
                && event.getX() <= mOffsetLow + mThumbWidth / 2) {
            return CLICK_ON_LOW;
        } else if (event.getY() >= top
                && event.getY() <= bottom
                && event.getX() >= mOffsetHigh - mThumbWidth / 2
                && event.getX() <= mOffsetHigh + mThumbWidth / 2) {
            return CLICK_ON_HIGH;
        }

        // 判断是否在滑块2侧区域
        else if (event.getY() >= top
                && event.getY() <= bottom
                && (event.getX() >= 0 && event.getX() < mOffsetLow - mThumbWidth / 2
                || event.getX() > mOffsetLow + mThumbWidth / 2
                && event.getX() <= (mOffsetHigh + mOffsetLow) / 2d)) {
            return CLICK_IN_LOW_AREA;
        } else if (event.getY() >= top
                && event.getY() <= bottom
                && (event.getX() > (mOffsetHigh + mOffsetLow) / 2d
                && event.getX() < mOffsetHigh - mThumbWidth / 2 || event
                .getX() > mOffsetHigh + mThumbWidth / 2
                && event.getX() <= mScollBarWidth)) {
            return CLICK_IN_HIGH_AREA;
        }
        // 有效区域
        else if (event.getX() >= 0
                && event.getX() <= mScollBarWidth
                && event.getY() >= top
                && event.getY() <= bottom) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    /**
     * double 四舍五入取整
     */
    public static double formatDouble(double pDouble) {
        // Rounds half away from zero to a whole number: 2.5 gives 3.0 and -2.5 gives -3.0.
        BigDecimal bigDecimal = new BigDecimal(pDouble);
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void refresh() {
        invalidate();
    }

    /**
     * 设置左滑块进度
     */
    public void setProgressLow(double mBarLength) {
        defaultScreenLow = mBarLength;
        // Takes a value in scale units; for example, 7 with mDistance 560 and thumb width 40 puts
        // the centre at 280 + 20 = 300. Before the first measure mDistance is 0, so the thumb sits
        // at the start until onMeasure recomputes its position from the stored value.
        mOffsetLow = formatDouble((mBarLength / 14 * mDistance)) + mThumbWidth / 2;
        isEdit = true;
        refresh();
    }

    /**
     * Uses the same conversion for the high thumb; the change is not reported to the listener
     * until a later press clears isEdit.
     */
    public void setProgressHigh(double mBarLength) {
        defaultScreenHigh = mBarLength;
        mOffsetHigh = formatDouble((mBarLength / 14 * mDistance)) + mThumbWidth / 2;
        isEdit = true;
        refresh();
    }

}
