package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the home page's horizontal flash-sale row: 10dp before the first card, 8dp between
 * cards and 10dp after the last one.
 */
public class HomeFlashSaleDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int edge = dp(view, 10);
        int gap = dp(view, 8);
        outRect.set(position == 0 ? edge : gap, 0, position == count - 1 ? edge : 0, 0);
    }

    private static int dp(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }
}
