package com.velbevo.core.widgets.safestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout that layouts use as a root; nothing beyond a plain LinearLayout is needed by the code here.
 */
public class SafeLinearLayout extends LinearLayout {

    public SafeLinearLayout(Context context) {
        super(context);
    }

    public SafeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
