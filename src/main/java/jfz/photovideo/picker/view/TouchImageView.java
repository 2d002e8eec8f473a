/*
 * Shows a drawable through one image matrix built from two parts: base fits and centres the
 * picture in the view, and user holds the gesture zoom and pan in view coordinates. fit rebuilds
 * base whenever the drawable or the view size changes. Touch events go to a ScaleGestureDetector
 * for pinches and to a GestureDetector for double taps and drags. Each handler updates user and
 * the zoom factor, then apply composes base followed by user into the matrix. A new drawable
 * resets zoom and user, so each picture starts fitted.
 */
package jfz.photovideo.picker.view;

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

import jfz.photovideo.picker.R;

/**
 * An image view for previews: the picture fits the view; a double tap zooms in to maxZoom at the
 * tapped point, or back out; two fingers zoom between 1 and maxZoom and one finger moves a zoomed
 * picture. zoom_enabled="false" turns the gestures off.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Upper bound for zoom; setMaxZoom never lets it go below 1.
     */
    private float maxZoom = 3f;
    /**
     * Current scale relative to the fitted picture, kept between 1 and maxZoom by zoomBy.
     */
    private float zoom = 1f;
    private boolean zoomEnabled = true;
    private final Matrix base = new Matrix();
    private final Matrix user = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView);
            zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoom_enabled, true);
            a.recycle();
        }
        // With the MATRIX scale type the view draws through setImageMatrix, which fit and apply
        // rely on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the picture only while zoomed in; the scroll distances are previous
                // minus current position, hence the negation.
                if (zoom > 1f) {
                    user.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = Math.max(1f, maxZoom);
    }

    /** Zooms in to maxZoom around (x, y), or back to the fitted picture when zoomed in. */
    public void doubleTap(float x, float y) {
        if (zoom > 1f) {
            zoom = 1f;
            user.reset();
            apply();
        } else {
            zoomBy(maxZoom, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (user == null) {
            return; // called from the super constructor, before the fields are set
        }
        zoom = 1f;
        user.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void zoomBy(float factor, float x, float y) {
        // Clamps the new zoom and scales user by the ratio. With maxZoom 3, zoom 2.5 and a pinch
        // factor of 1.5, target is min(3, 3.75) = 3 and f = 1.2.
        float target = Math.max(1f, Math.min(maxZoom, zoom * factor));
        float f = target / zoom;
        zoom = target;
        user.postScale(f, f, x, y);
        apply();
    }

    /** The picture centred and scaled to fit the view. */
    private void fit() {
        Drawable d = getDrawable();
        base.reset();
        // Without a drawable, an intrinsic size or a laid-out view, base stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // Base is applied first and user after it, so gesture focus points in view coordinates
        // scale the already fitted picture.
        Matrix m = new Matrix(base);
        m.postConcat(user);
        setImageMatrix(m);
    }
}
