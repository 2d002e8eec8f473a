/*
 * Gives every RecyclerView item left and right insets of horOffset and a bottom inset of
 * verOffset. Only adapter position 0 also gets a top inset, so gaps between items stay at
 * verOffset instead of doubling. The constructor takes the vertical value first, then the
 * horizontal one.
 */
package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OffsetDecoration extends RecyclerView.ItemDecoration {


    private final int horOffset;
    private final int verOffset;
    public OffsetDecoration(int verOffset,int horOffset) {
        this.horOffset=horOffset;
        this.verOffset=verOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置水平偏移量
        outRect.left = horOffset;
        outRect.right =horOffset;
        if (parent.getChildAdapterPosition(view)==0){
            //设置顶部偏移量
            outRect.top =verOffset;
        }else {
            outRect.top=0;
        }
        outRect.bottom=verOffset;
    }
}
