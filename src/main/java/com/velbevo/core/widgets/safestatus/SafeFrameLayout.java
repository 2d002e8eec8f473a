package com.velbevo.core.widgets.safestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout that layouts use as a root; nothing beyond a plain FrameLayout is needed by the code here.
 */
public class SafeFrameLayout extends FrameLayout {

    public SafeFrameLayout(Context context) {
        super(context);
    }

    public SafeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
