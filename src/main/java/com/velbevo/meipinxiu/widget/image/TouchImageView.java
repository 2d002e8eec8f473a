package com.velbevo.meipinxiu.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.velbevo.meipinxiu.R;

/**
 * An ImageView for full-screen previews: the picture is fitted into the view, and can be zoomed
 * (pinch, or a double tap that toggles between fitted and the maximum zoom at the tapped point)
 * up to setMaxZoom (3 by default), and dragged while zoomed without leaving a gap at the edges.
 * A single tap is a click and a long press a long click, so click listeners keep working.
 * zoom_enabled="false" turns zooming off.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;

    private float maxZoom = 3f;
    private float zoom = 1f;
    private boolean zoomEnabled = true;
    /** Fits the picture into the view (centred, whole picture visible). */
    private final Matrix fit = new Matrix();
    /** The user's zoom and drag, applied after fit. */
    private final Matrix user = new Matrix();
    private final Matrix draw = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView);
            zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoom_enabled, true);
            a.recycle();
        }
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > MIN_ZOOM) {
                    user.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = Math.max(MIN_ZOOM, maxZoom);
        if (zoom > this.maxZoom) {
            zoomTo(this.maxZoom, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /**
     * What a double tap at (x, y) does: from the fitted size it zooms to the maximum around that
     * point, otherwise it goes back to the fitted size.
     */
    public void doubleTap(float x, float y) {
        if (!zoomEnabled) {
            return;
        }
        if (zoom > MIN_ZOOM) {
            zoomTo(MIN_ZOOM, x, y);
        } else {
            zoomTo(maxZoom, x, y);
        }
    }

    private void zoomTo(float target, float px, float py) {
        if (!zoomEnabled) {
            return;
        }
        target = Math.max(MIN_ZOOM, Math.min(maxZoom, target));
        float factor = target / zoom;
        user.postScale(factor, factor, px, py);
        zoom = target;
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        zoom = MIN_ZOOM;
        if (user == null) {
            // Called from the ImageView constructor, before the fields exist.
            return;
        }
        user.reset();
        fit.reset();
        Drawable d = getDrawable();
        if (d != null && getWidth() > 0 && getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the picture centred on an axis where it is smaller than the view, and its edges at
     * or beyond the view's edges where it is larger, then shows it.
     */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            draw.set(fit);
            draw.postConcat(user);
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(bounds);
            float dx = correction(bounds.left, bounds.right, getWidth());
            float dy = correction(bounds.top, bounds.bottom, getHeight());
            if (dx != 0 || dy != 0) {
                user.postTranslate(dx, dy);
                draw.postTranslate(dx, dy);
            }
            setImageMatrix(draw);
        }
    }

    private static float correction(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (zoom > MIN_ZOOM && getParent() != null) {
            // While zoomed the drag belongs to the picture, not to the pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
