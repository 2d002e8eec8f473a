/*
 * Computes grid item spacing for a GridLayoutManager, taking each item's column from the span size
 * lookup instead of from its position. Because of that, wide items and headers that fill whole
 * rows do not throw later columns out of step. With includeEdge, full-row items get no side
 * insets, every item gets bottom spacing, and only first-row items get top spacing. isFirstRaw
 * decides which items form the first row, skipping the header views and any showing empty view of
 * a BaseQuickAdapter. Without includeEdge, only left and right are set.
 */
package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuickLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;


    public QuickLinearItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int position = parent.getChildAdapterPosition(view);
            if (mIncludeEdge) {
                //spanSize表示占用宽度，spanCount表示可划分的item个数
                if (gridLayoutManager.getSpanSizeLookup().getSpanSize(position) == mSpanCount) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {

                    //列序号
                    int column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, mSpanCount);
                    //公式推导（左边距=左边距之和-当前所在列左边距，右边距=当前列右边距+所在列左边距）
                    outRect.left = (int) (mSpacing - column * ((1f / mSpanCount) * mSpacing));
                    outRect.right = (int) ((column + 1) * ((1f / mSpanCount) * mSpacing));
                }
                //所有item均需要底部间距
                outRect.bottom = mSpacing;
                //判断是否为第一行
                if (isFirstRaw(position, parent)) {
                    outRect.top = mSpacing;
                }else {
                    outRect.top=0;
                }
            } else {
                int column = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, mSpanCount);
                // Edge-free split, e.g. spacing 30, 2 columns: column 0 gets 0/15 and column 1
                // gets 15/0, so the inner gap is 30 and the outer edges are 0.
                outRect.left = column * mSpacing / mSpanCount;
                outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            }
        }
    }

    /**
     * For a plain adapter, positions below the span count are the first row. For a
     * BaseQuickAdapter, the first row runs from headCount to headCount+spanCount-1, where
     * headCount is the header layouts plus one if an empty view is showing. E.g. 1 header and 3
     * columns gives positions 1 to 3, and the header itself returns false.
     */
    private boolean isFirstRaw(int pos, RecyclerView parent) {
        boolean result;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || !(adapter instanceof BaseQuickAdapter)) {
            result = pos < mSpanCount;
            return result;
        } else {
            BaseQuickAdapter quAdapter = (BaseQuickAdapter) adapter;
            int headCount = quAdapter.getHeaderLayoutCount();
            FrameLayout frameLayout = quAdapter.getEmptyLayout();
            if (frameLayout != null) {
                // A displayed empty view also shifts the first grid row.
                headCount += quAdapter.hasEmptyView() ? 1 : 0;
            }
            result = (pos >= headCount && pos < (headCount + mSpanCount));
        }
        return result;
    }
}
