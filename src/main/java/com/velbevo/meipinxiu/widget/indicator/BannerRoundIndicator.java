/*
 * Draws a banner page indicator as a row of rounded bars, one per page, using the shared config
 * from the base indicator. The current page's bar is wider and white, the others use the normal
 * width and color. onMeasure sizes the view to fit all the bars and gaps exactly. onDraw places
 * the bars left to right using the same widths, so the drawn row fills the measured width. Both
 * methods skip their custom work when there are fewer than two pages.
 */
package com.velbevo.meipinxiu.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class BannerRoundIndicator extends BaseIndicator {
    private int normalColor = Color.parseColor("#23000000");
    private int selectedColor = Color.WHITE;
    /**
     * Reused for every bar so onDraw allocates no rect per frame.
     */
    RectF rectF = new RectF();
    public BannerRoundIndicator(Context context) {
        this(context, null);
    }

    public BannerRoundIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRoundIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        // With zero or one page, the size measured by the base class stays as it is.
        if (indicatorSize <= 1) {
            return;
        }
        int width;
        int height = config.getHeight();
        int normalWidth = config.getNormalWidth() * (indicatorSize - 1);  //所有未选中indicator的总宽
        int selectedWidth = config.getSelectedWidth();                    //选中indicator的宽
        int space = config.getIndicatorSpace() * (indicatorSize - 1);    //总的间隔
        // E.g. 5 pages, normal width 10, selected width 20, gap 6: 4*10 + 20 + 4*6 = 84, with gaps
        // only between bars.
        width = normalWidth + selectedWidth + space;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < indicatorSize; i++) {
            int paintColor = config.getCurrentPosition() == i ? selectedColor : normalColor;
            mPaint.setColor(paintColor);
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();

            rectF.set(left, 0, left + width, config.getHeight());
            // Moves right by this bar's own width plus one gap, which matches the total from
            // onMeasure.
            left += width + config.getIndicatorSpace();
            // The same radius is used for both corner axes, so the corners are circular arcs.
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
