/*
 * A FrameLayout that keeps its content below the system status bar. Each constructor calls init,
 * which sets the top padding to the status bar height from ScreenUtil and keeps the left, right
 * and bottom padding already set.
 */
package com.velbevo.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velbevo.core.utils.ScreenUtil;

public class StatusBarFrameLayout extends FrameLayout {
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

        int height = ScreenUtil.getStatusHeight(getContext());
        // The top padding from XML is replaced rather than added to, because getPaddingTop is
        // never read.
        setPadding(getPaddingLeft(), height,
                getPaddingRight(), getPaddingBottom());

    }
}
