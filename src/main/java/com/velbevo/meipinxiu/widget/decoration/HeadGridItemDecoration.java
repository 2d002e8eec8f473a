/*
 * Computes item spacing for a RecyclerView driven by a GridLayoutManager, where an optional first
 * item is a header outside the column pattern. getItemOffsets reads the four values fixed in the
 * constructor and, when haveHead is set, shifts the adapter position down by one so the first grid
 * item lands in column 0. The column is the shifted position modulo the span count. With
 * includeEdge, items spanning the full row get no side insets and every item gets bottom spacing.
 * Without it, the header gets nothing and only rows after the first get top spacing. Other layout
 * managers get no offsets.
 */
package com.velbevo.meipinxiu.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description 专适用于添加recyclclerview网格头布局的decoration
 * 新建网格分割线（忽略头布局）
 */
public class HeadGridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mSpacing;
    private boolean mIncludeEdge;
    private boolean haveHead;

    /**
     * 构造函数
     *
     * @param spanCount   即每行的item个数
     * @param spacing     即item之间设置的间隔
     * @param includeEdge 是否包含边缘（也就是item距离左右边界的间隔是否和item之间的间隔相同）。
     * @param haveHead    是否有头布局（占据第一个位置）
     */
    public HeadGridItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean haveHead) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
        this.haveHead = haveHead;
    }

    /**
     * 计算需要偏移的距离，mSpacing是对应的间距值
     *
     * @param outRect 需要设置的item偏移量
     * @param view    对应的itemView，即正在绘制的子view
     * @param parent  RecyclerView控件，对应的ViewGroup
     * @param state   RecyclerView控件的内部状态的状态容器
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Adapter position, not layout position, so the column math follows the data order.
            int position = parent.getChildAdapterPosition(view);
            if (mIncludeEdge) {
                //spanSize表示占用宽度，spanCount表示可划分的item个数
                if (gridLayoutManager.getSpanSizeLookup().getSpanSize(position) == mSpanCount) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    // Drops the header from the count so the item after it is treated as column 0.
                    position = haveHead ? position - 1 : position;
                    //列序号
                    int column = position % mSpanCount;
                    //公式推导（左边距=左边距之和-当前所在列左边距，右边距=当前列右边距+所在列左边距）
                    outRect.left = (int) (mSpacing - column * ((1f / mSpanCount) * mSpacing));
                    outRect.right = (int) ((column + 1) * ((1f / mSpanCount) * mSpacing));
                }
                //所有item均需要底部间距
                outRect.bottom = mSpacing;
            } else {
                if (haveHead && position == 0) {
                    // The header at position 0 gets no offsets.
                    return;
                }
                // The header case at 0 has already returned, so with a header every position
                // reaching here is shifted by one.
                position = haveHead ? (position >= 1 ? position - 1 : position) : position;
                int column = position % mSpanCount;
                // Edge-free split, e.g. spacing 30, 3 columns: column 0 gets left 0/right 20,
                // column 1 gets 10/10, column 2 gets 20/0, so the outer edges are 0 and each inner
                // gap is 30.
                outRect.left = column * mSpacing / mSpanCount;
                outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
                //非第一行的item需要顶部间距
                if (position >= mSpanCount) {
                    outRect.top = mSpacing;
                }
            }
        }
    }
}
