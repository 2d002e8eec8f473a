/*
 * FrameLayout whose top padding is replaced by the status bar height from ScreenUtil at
 * construction, so its children sit below the status bar.
 */
package com.velbevo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbevo.res.utils.ScreenUtil;

public class StatusBarFrameLayout extends FrameLayout  {
    public StatusBarFrameLayout(Context context) {
        super(context);
        init();
    }

    public StatusBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Runs after super has applied the XML padding, so left, right and bottom padding survive
        // while any top padding is overwritten.
        int barHeight = ScreenUtil.getStatusHeight(getContext());
        setPadding(getPaddingLeft(), barHeight, getPaddingRight(), getPaddingBottom());

    }
}
