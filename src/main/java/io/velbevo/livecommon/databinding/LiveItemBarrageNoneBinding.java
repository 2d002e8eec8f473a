/*
 * Wraps the live_item_barrage_none layout, whose LinearLayout root is its only bound view. The
 * inflate methods hand the inflated view to bind, which checks for null and casts.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.R;

public final class LiveItemBarrageNoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LiveItemBarrageNoneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemBarrageNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the view is added by hand below, which needs parent non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_barrage_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageNoneBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a root that is not
        // a LinearLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LiveItemBarrageNoneBinding((LinearLayout) rootView);
    }
}
