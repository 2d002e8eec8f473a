/*
 * TextView whose measured height is always the status bar height from ScreenUtil, so it can fill
 * the space under the status bar.
 */
package com.velbevo.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbevo.res.utils.ScreenUtil;

public class StatusView extends AppCompatTextView {
    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is skipped, so the text and the parent's height constraint play no part;
        // the width argument is passed on unchanged.
        setMeasuredDimension(widthMeasureSpec, ScreenUtil.getStatusHeight(getContext()));
    }
}
