/*
 * Draws a horizontal progress track of report steps. It shows a grey line joining one circle per
 * step, with a label above each step. Each step whose status is 2 gets a red line from the first
 * step to its position, a check bitmap centred on its point and a label in the selected text
 * colour; the other steps keep a grey circle and a grey label. onLayout computes the spacing and
 * loads the bitmap, so drawing depends on layout having run first. setData replaces the steps and
 * setStepIndex marks a leading run of them as done; each one then asks for a redraw.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.meipinxiu.beans.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportStepView extends View {
    /**
     * Steps in left-to-right order. It starts with three default labels from init and is never
     * null afterwards, because setData ignores a null argument.
     */
    private List<ReportBean> data;
    private int width;
    private int height;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 作为每段的间距
     */
    private int stepLen;
    /**
     * 每一个圆圈的半径
     */
    private float radius;
    private int paddingHor;
    @ColorInt
    private int textSelectColor = Color.parseColor("#FFFFFF");
    @ColorInt
    private final int textNormalColor = Color.parseColor("#999999");
    @ColorInt
    private final int lineSelectColor = Color.parseColor("#FE2C55");
    @ColorInt
    private final int normalColor = Color.parseColor("#D3D3D3");
    private Bitmap bitmap;
    /**
     * Half the check bitmap's height. The track is drawn this far below the vertical centre, so it
     * lines up with the bitmap centres.
     */
    private float lineTopOffset;
    private float textOffset;

    public ReportStepView(Context context) {
        super(context);
        init();
    }

    public ReportStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReportStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 14dp at density 2.75 gives 38.5 + 0.5,
     * truncated to 39.
     */
    private int dip2px(float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        textPaint.setColor(normalColor);
        textPaint.setTextSize(dip2px(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        paddingHor = dip2px(50);
        // The radius is 34/8 dp, which is 4.25dp; at density 3 that is 12.75 + 0.5, truncated to
        // 13px.
        radius = dip2px(34 / 8.f);
        bgPaint.setColor(normalColor);
        bgPaint.setStrokeWidth(dip2px(2));
        textOffset = dip2px(10);
        // Replaces the white default with the themed text colour from the core resources.
        textSelectColor = ContextCompat.getColor(getContext(), R.color.skin_Text);
        // init runs from the constructor, so data is still null here and the default three-step
        // list is created.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(new ReportBean("已受理", 1));
        data.add(new ReportBean("审核中", 1));
        data.add(new ReportBean("已完结", 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Gap between step centres, which spreads three steps across the inner width. For example,
        // width 1080, paddingHor 150 and radius 13 give (1080 - 300 - 26) / 2 = 377, which puts
        // the centres at 163, 540 and 917.
        stepLen = (int) (width - paddingHor * 2 - radius * 2) / 2;
        bitmap = BitmapFactory.decodeResource(getResources(), com.velbevo.meipinxiu.R.mipmap.ic_report_step_check);
        lineTopOffset = bitmap.getHeight() / 2.f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when the list is empty.
        if (data != null && data.size() > 0) {
            float midH = height / 2.f;
            float lineSelectY = midH + lineTopOffset;
            float lineSelectLen = paddingHor;
            // Full grey track between the first and last step centres, for example from 163 to 917
            // in the layout example.
            canvas.drawLine(lineSelectLen + radius, lineSelectY, getWidth() - radius - lineSelectLen, lineSelectY, bgPaint);
            for (int i = 0; i < data.size(); i++) {
                ReportBean bean = data.get(i);
                float startRadiusX = i * stepLen + radius;
                float drawX = startRadiusX + lineSelectLen;
                // Reset on each pass because a status-2 step leaves the paint red.
                bgPaint.setColor(normalColor);
                if (bean.getStatus() == 2) {
                    bgPaint.setColor(lineSelectColor);
                    // A selected step draws red from the first centre to its own centre. When
                    // setStepIndex has marked a leading run of steps, the last of them covers the
                    // longest span.
                    canvas.drawLine(paddingHor + radius, lineSelectY, drawX, lineSelectY, bgPaint);
                } else {
                    canvas.drawCircle(drawX, lineSelectY, radius, bgPaint);
                }
            }
            // A second pass, so the bitmaps and labels paint over the lines and circles from the
            // first pass.
            for (int i = 0; i < data.size(); i++) {
                ReportBean bean = data.get(i);
                float startRadiusX = i * stepLen + radius;
                float drawX = startRadiusX + paddingHor;
                textPaint.setColor(textNormalColor);
                if (bean.getStatus() == 2) {
                    Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Centres the bitmap on the step point at its natural size; the half sizes use
                    // integer division.
                    Rect dst = new Rect((int) (drawX - src.width() / 2), (int) (lineSelectY - src.height() / 2), (int) (drawX + src.width() / 2), (int) (lineSelectY + src.height() / 2));
                    canvas.drawBitmap(bitmap, src, dst, bgPaint);
                    textPaint.setColor(textSelectColor);
                }
                // The label baseline sits radius plus textOffset above the vertical centre, and
                // the paint's CENTER alignment centres the text on drawX.
                canvas.drawText(bean.getName(), drawX, midH - radius - textOffset, textPaint);
            }
        }
    }

    /**
     * Copies the references into the internal list, so later changes to the caller's list don't
     * show. The bean objects themselves are shared, and setStepIndex changes them.
     */
    public void setData(List<ReportBean> data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();

        } else {
            this.data.clear();
        }
        this.data.addAll(data);
        invalidate();
    }

    /**
     * Marks steps 0 through stepIndex as status 2 and the rest as 1; for example, index 1 of three
     * steps gives 2, 2, 1. An index at or past the size is ignored, and a negative index marks
     * every step as 1.
     */
    public void setStepIndex(int stepIndex) {
        if (stepIndex < data.size()) {
            for (int i = 0; i < data.size(); i++) {
                if (i <= stepIndex) {
                    data.get(i).setStatus(2);
                } else {
                    data.get(i).setStatus(1);
                }
            }
            invalidate();
        }
    }

    private void log(String msg) {
        Log.e("ReportStepView", msg);
    }
}
