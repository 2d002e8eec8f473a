/*
 * Image view that switches from fit-center to a matrix it manages itself once the user pinches.
 * Every touch feeds a scale gesture detector, which keeps a running scale between 1 and 4 and
 * applies it at the pinch focus. Single-finger moves translate the same matrix only while zoomed,
 * and shrinking back to 1 restores fit-center.
 */
package io.ylim.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import io.ylim.kit.R;

/**
 * 可双指缩放（1~4 倍）、单指拖动的图片（yl_im_zoom_enabled 为 false 时就是普通图片）。
 */
public class YlImTouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled = true;
    /**
     * Running total zoom factor; isZoomed compares it with 1.
     */
    private float scale = 1f;
    private float lastX, lastY;

    public YlImTouchImageView(Context context) {
        this(context, null);
    }

    public YlImTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YlImTouchImageView);
            zoomEnabled = a.getBoolean(R.styleable.YlImTouchImageView_yl_im_zoom_enabled, true);
            a.recycle();
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The step is clamped so the total stays within 1 to 4: at scale 3.5 a step of 1.5
                // gives a target of 4, and only 4 / 3.5 ≈ 1.14 is applied.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                if (scale == 1f) {
                    resetZoom();
                    return true;
                }
                useMatrix();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    private void useMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Copies the matrix that fit-center produced before switching, so the first zoom
            // starts from the picture as shown instead of jumping to the corner.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    public void resetZoom() {
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public boolean isZoomed() {
        return scale > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // Fed every event so a pinch can begin at any moment; the switch below still handles the
        // same event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isZoomed() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, dragging continues from the finger that stays, so
                // the image does not jump by the distance between the fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
        }
        // 放大时自己处理拖动，不让外层翻页
        if (isZoomed() && getParent() != null) {
            // While zoomed, the parent is kept from taking over the gesture, so this view handles
            // the drag itself.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consumes the event while zoom is enabled, so this view receives the whole
        // gesture.
        return true;
    }
}
