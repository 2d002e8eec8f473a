/*
 * Gives a shape-clipped image view square bounds by passing the width spec to the measure pass for
 * both axes, while the parent class still draws the corners and outline.
 */
package com.velbevo.meipinxiu.widget.square;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A ShapeableImageView (corners and outline from shapeAppearance) as tall as it is wide.
 */
public class SquareShapeImageView extends ShapeableImageView {

    public SquareShapeImageView(Context context) {
        super(context);
    }

    public SquareShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent asks for is ignored; an exact 300px width gives a 300px
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
