/*
 * Adds spacing around RecyclerView items, for product grids with a set column count and an
 * optional header. Items that span the full row get no side insets. Other cells split the spacing
 * so the outer edges get the full gap and neighbours share it. Every item gets bottom spacing.
 */
package com.velbevo.meipinxiu.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.R;
import com.velbevo.meipinxiu.base.BaseApp;

/**
 * Description:二栏间隔
 */
public class ProduceGridDecoration extends RecyclerView.ItemDecoration {
    //间隔
    private final int mSpacing;
    private final int mSpanCount;//列数
    /**
     * When true, adapter position 0 is a header, and column indices are counted from position 1.
     */
    private boolean hasHead;

    /**
     * Two columns, with the core_dp10 dimension as spacing and no header.
     */
    public static ProduceGridDecoration getDefault() {
        return new ProduceGridDecoration(2, BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.core_dp10), false);
    }

    public static ProduceGridDecoration getDefaultWithHead() {
        return new ProduceGridDecoration(2, BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.core_dp10), true);
    }


    /**
     * 初始化
     */
    public ProduceGridDecoration(int spanCount, int mSpacing, boolean hasHead) {
        this.mSpanCount = spanCount;
        this.mSpacing = mSpacing;
        this.hasHead = hasHead;
    }

    public int getSpacing() {
        return mSpacing;
    }

    /**
     * 是否有头部
     *
     * @param hasHead
     */
    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    /**
     * 设置间隔
     *
     * @param outRect outRect为该条目四周需要偏移的量
     * @param view    RecycleView条目View
     * @param parent  RecycleView
     * @param state   RecycleView的状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //线性布局
        if (layoutManager instanceof LinearLayoutManager) {
            outRect.left = mSpacing;
            outRect.right = mSpacing;
            outRect.bottom = mSpacing;

        }
        //网格布局
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //当前条目的位置
            int childAdapterPosition = parent.getChildAdapterPosition(view);

            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(childAdapterPosition);
            //占整行
            if (spanSize == mSpanCount) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                //当前索引
                int index = hasHead ? childAdapterPosition - 1 : childAdapterPosition;
                //列索引
                int i = index % mSpanCount;
                //左边距=总宽度-占比
                outRect.left = (int) (mSpacing - i * ((1f / mSpanCount) * mSpacing));
                //右边=占比
                outRect.right = (int) ((i + 1) * ((1f / mSpanCount) * mSpacing));
            }
            outRect.bottom = mSpacing;
        }

    }

}
