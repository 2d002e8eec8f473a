package com.velbevo.meipinxiu.widget.turntable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;

import com.velbevo.meipinxiu.R;

/**
 * The disc of the lottery wheel: totalNum sectors of itemAngle degrees each, the first starting
 * at startAngle (0 is three o'clock, clockwise), coloured in turn from the array luck_colors, on
 * a circle as wide as the wheel. The prize labels and icons are separate views on top of it.
 */
public class LotteryPanBackgroundView extends View {

    private final float startAngle;
    private final float itemAngle;
    private final int totalNum;
    private final Size screen;
    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LotteryPanBackgroundView(Context context, float startAngle, float itemAngle, int totalNum, Size screen) {
        super(context);
        this.startAngle = startAngle;
        this.itemAngle = itemAngle;
        this.totalNum = totalNum;
        this.screen = screen;
        TypedArray array = context.getResources().obtainTypedArray(R.array.luck_colors);
        int[] read = new int[array.length()];
        for (int i = 0; i < read.length; i++) {
            read[i] = array.getColor(i, Color.RED);
        }
        array.recycle();
        colors = read.length > 0 ? read : new int[]{Color.RED, Color.parseColor("#FFFF8A00")};
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (totalNum <= 0) {
            return;
        }
        float diameter = screen != null ? screen.getWidth() : getWidth();
        oval.set(0, 0, diameter, diameter);
        float angle = startAngle;
        for (int i = 0; i < totalNum; i++) {
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, angle, itemAngle, true, paint);
            angle += itemAngle;
        }
    }
}
