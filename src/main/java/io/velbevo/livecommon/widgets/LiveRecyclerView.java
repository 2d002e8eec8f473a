package io.velbevo.livecommon.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The room's message list. It fades its top edge, where older messages scroll away.
 */
public class LiveRecyclerView extends RecyclerView {
    public LiveRecyclerView(Context context) {
        this(context, null);
    }

    public LiveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength((int) (context.getResources().getDisplayMetrics().density * 30));
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
