/*
 * Gives a view a shadowed background through ShadowDrawable, built from the home_item_add color, a
 * fixed shadow color and a 3.75dp value converted to pixels.
 */
package com.velbevo.core.ext.drawable;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.core.utils.ScreenUtil;

public class DrawableTool {
    public static void getUploadAddDrawable(View addView) {
        ShadowDrawable.setShadowDrawable(addView, ContextCompat.getColor(addView.getContext(), R.color.home_item_add),
                3, Color.parseColor("#15000000"), ScreenUtil.dip2px(addView.getContext(), 3.75f), 0, 0);
    }
}
