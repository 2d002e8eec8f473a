/*
 * Clips everything the view draws to a rounded rectangle the size of the view. The rectangle is
 * rebuilt on every draw, so it follows size changes. roundWidth and roundHeight are the horizontal
 * and vertical corner radii in pixels.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.velbevo.meipinxiu.R;

/**
 * An ImageView whose four corners are rounded. The corner size comes from the roundWidth and
 * roundHeight attributes (5dp each by default); the picture and the background are both clipped.
 */
public class RoundAngleImageView extends AppCompatImageView {

    private float roundWidth;
    private float roundHeight;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float def = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        roundWidth = def;
        roundHeight = def;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, def);
            roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, def);
            a.recycle();
        }
    }

    /**
     * draw is overridden rather than onDraw so that the clip also covers the background, not only
     * the image.
     */
    @Override
    public void draw(Canvas canvas) {
        // The canvas is saved and restored around the clip so that it does not apply to anything
        // drawn after this view.
        int save = canvas.save();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
