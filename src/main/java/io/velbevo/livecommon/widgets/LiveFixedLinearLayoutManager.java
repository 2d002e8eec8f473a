package io.velbevo.livecommon.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout for the room's message list, which changes while it is laid out: a layout
 * pass that finds the data changed under it is dropped instead of crashing; the next pass lays out
 * the new data.
 */
public class LiveFixedLinearLayoutManager extends LinearLayoutManager {
    public LiveFixedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
