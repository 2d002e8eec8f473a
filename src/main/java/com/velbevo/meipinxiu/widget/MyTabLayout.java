/*
 * Extends the image tab layout so that, once laid out, the tab indicator's left margin equals half
 * the width of the selected tab's text.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zgq.imgtablibrary.ImgTabLayout;

public class MyTabLayout extends ImgTabLayout{
    public MyTabLayout(Context context) {
        super(context);
        iv = getIndicatorView();

        // Posted, so the text's width is read after the first layout pass instead of as 0.
        post(() -> {
            tv = getTextView(getSelectedTabPosition());
            // A 120px wide label gives a 60px margin. The indicator's params must be
            // LinearLayout.LayoutParams for the cast.
            int center=tv.getWidth()/2;
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.setMargins(center,0,0,0);
            iv.setLayoutParams(layoutParams);
        });
    }

    View iv;
    TextView tv;

}
