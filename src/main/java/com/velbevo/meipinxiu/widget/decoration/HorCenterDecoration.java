package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: puts `space` pixels between items and at both ends, and when all items
 * together are narrower than the list, centres them by widening the two ends equally.
 */
public class HorCenterDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorCenterDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || count == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int edge = space;
        int available = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int itemWidth = itemWidth(view);
        if (available > 0 && itemWidth > 0) {
            // Items of one list have the same width here, so the row width follows from one.
            int content = itemWidth * count + space * (count - 1);
            if (content + 2 * space < available) {
                edge = (available - content) / 2;
            }
        }
        outRect.left = position == 0 ? edge : space;
        outRect.right = position == count - 1 ? edge : 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }

    private static int itemWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.width > 0) {
            return lp.width;
        }
        if (view.getMeasuredWidth() > 0) {
            return view.getMeasuredWidth();
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
