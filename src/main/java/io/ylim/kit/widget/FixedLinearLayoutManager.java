/*
 * A LinearLayoutManager whose child layout pass catches any exception thrown by the standard
 * layout and logs its message instead of letting it propagate.
 */
package io.ylim.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.ylim.lib.utils.YLIMLogger;

public class FixedLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "FixedLinearLayoutManager";

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If layout throws, the pass stops where it failed, the views stay as that partial
            // pass left them, and the logged message may be null.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            YLIMLogger.e(TAG, e.getMessage());
        }

    }

}
