/*
 * A view whose measured width follows its parent's measure spec and whose height is the platform's
 * status bar height, looked up at each measure.
 */
package io.ylim.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏占位：高度等于系统状态栏的高度。
 */
public class YLIMStatusView extends View {

    public YLIMStatusView(Context context) {
        this(context, null);
    }

    public YLIMStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The platform dimension is found by name; when it is not found the id is 0 and the view
        // measures 0 high.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = getResources().getDimensionPixelSize(id);
        }
        // The height spec is ignored; the width is the spec size whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
