/*
 * Draws a ring progress indicator: a full background circle, and on top an arc whose sweep is
 * progress percent of 360 degrees, starting at startAngle. Colors, stroke width and start angle
 * come from XML attributes. The defaults apply when attrs is null or an attribute is absent.
 */
package io.ylim.kit.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import io.ylim.kit.R;

/**
 * 圆环进度（0~100）：底色一圈，进度色从 startAngle 起按比例画弧。
 */
public class CircleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Degrees clockwise from 3 o'clock, as Canvas.drawArc measures them, so -90 starts the arc at
     * 12 o'clock.
     */
    private int startAngle = -90;
    private float stroke;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int bgColor = 0x66FFFFFF;
        int progressColor = Color.WHITE;
        // The default stroke is 3dp converted to pixels, for example 9px at density 3.
        stroke = 3 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
            bgColor = a.getColor(R.styleable.CircleProgress_backgroundColor, bgColor);
            progressColor = a.getColor(R.styleable.CircleProgress_circleProgress, progressColor);
            stroke = a.getDimension(R.styleable.CircleProgress_circleCorner, stroke);
            startAngle = a.getInt(R.styleable.CircleProgress_startAngle, startAngle);
            a.recycle();
        }
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(stroke);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Progress is clamped to 0..100, so 150 becomes 100 and -5 becomes 0. With refresh false, the
     * new value only shows on the next redraw.
     */
    public void setProgress(int progress, boolean refresh) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (refresh) {
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because the stroke is centred on the oval's edge;
        // this keeps it inside the view bounds.
        float half = stroke / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The sweep is computed in float as 360*progress/100, so progress 25 gives 90 degrees. The
        // round cap extends past each end of the arc by half the stroke.
        canvas.drawArc(oval, startAngle, 360f * progress / 100, false, progressPaint);
    }
}
