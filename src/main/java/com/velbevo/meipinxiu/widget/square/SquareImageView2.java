/*
 * Makes an image view square by measuring it with the width spec on both axes, so the height is
 * resolved from the same constraint as the width.
 */
package com.velbevo.meipinxiu.widget.square;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide (the height follows the measured width).
 */
public class SquareImageView2 extends AppCompatImageView {

    public SquareImageView2(Context context) {
        super(context);
    }

    public SquareImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is never read; an exact 300px width yields a 300px by 300px
        // view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
