package com.velbevo.meipinxiu.widget.safe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout for screens drawn under a transparent status bar: its top padding grows by the
 * status bar height, so its children start below the bar while its background fills the screen.
 */
public class SafeRelativeLayout extends RelativeLayout {

    public SafeRelativeLayout(Context context) {
        this(context, null);
    }

    public SafeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight(context), getPaddingRight(), getPaddingBottom());
    }

    static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
