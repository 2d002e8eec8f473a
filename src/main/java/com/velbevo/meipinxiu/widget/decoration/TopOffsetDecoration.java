package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shifts the first item of a list by a fixed offset: its top for a vertical list, its left for a
 * horizontal one. A negative offset pulls the list up under (or into) the view above it.
 */
public class TopOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int offset;
    private final int orientation;

    /**
     * @param offset      pixels, may be negative
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     */
    public TopOffsetDecoration(int offset, int orientation) {
        this.offset = offset;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(offset, 0, 0, 0);
        } else {
            outRect.set(0, offset, 0, 0);
        }
    }
}
