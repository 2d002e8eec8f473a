/*
 * ImageView that the user drags around the screen and that snaps to the nearest side on release.
 * onTouchEvent consumes every touch. Down records the start point and time, and move shifts the
 * view by the finger delta, clamped to the screen. Up animates the view to an edge and fires the
 * stored listener only for a short tap without a drag. Screen size is read once, at construction,
 * from ToolsUtils.
 */
package com.velbevo.meipinxiu.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.velbevo.meipinxiu.utils.ToolsUtils;

public class DragFloatActionButton extends ImageView {

    private int screenWidth;

    private int screenHeight;

    private boolean isLeft;

    private int screenWidthHalf;

    private boolean isDrag;

    private int statusHeight;

    private int lastX;

    private int lastY;

    private boolean click;
    /**
     * Times of the down and up events in milliseconds, compared to tell a tap from a hold.
     */
    private long startTime = 0, endTime = 0;
    //点击监听
    private View.OnClickListener mClickListener;

    public boolean isLeft() {
        return isLeft;
    }

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.screenWidth = ToolsUtils.M_SCREEN_WIDTH;
        this.screenWidthHalf = screenWidth / 2;
        this.screenHeight = ToolsUtils.M_SCREEN_HEIGHT;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        int actionMasked = action & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                click = true;
                startTime = System.currentTimeMillis();
                // Stops the parent from intercepting events, so a scrolling container does not
                // take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                //避免误触滑动
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Moves shorter than 50 px from the last recorded point are ignored, and that
                // point is not updated, so small jitter builds up until it reaches 50. For
                // example, dx 30 and dy 40 give exactly 50 and move the view.
                if (distance < 50) {
                    isDrag = false;
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                // Clamps x to the screen width and y to the range between statusHeight and the
                // bottom of the screen.
                y = y < statusHeight ? statusHeight : y + getHeight() > screenHeight ? screenHeight - getHeight() : y;
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    setPressed(false);
                }
                Log.e("ACTION_UP---->", "getX=" + getX() + "；screenWidthHalf=" + screenWidthHalf);
                // The side is chosen by the finger's raw x, not by the view's position. On both
                // sides the view ends 25 px from the edge, with a 155 ms bounce.
                if (rawX >= screenWidthHalf) {
                    isLeft = false;
                    animate().setInterpolator(new BounceInterpolator()).setDuration(155).xBy(screenWidth - getWidth() - getX() - 25).start();
                } else {
                    isLeft = true;
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 25);
                    oa.setInterpolator(new BounceInterpolator());
                    oa.setDuration(155);
                    oa.start();

                }
                endTime = System.currentTimeMillis();
                // A release counts as a click only if no qualifying move happened and it came
                // within 100 ms of the down.
                if (!isDrag && (endTime - startTime) < 100) {
                    if (null != mClickListener) {
                        mClickListener.onClick(this);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Keeps the listener here instead of passing it to View, so clicks arrive only through the
        // tap check in onTouchEvent.
        this.mClickListener = l;
    }

}
