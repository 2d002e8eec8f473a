/*
 * Gives typed access to the live_item_barrage_follow layout: its LinearLayout root, the item_name
 * TextView and the item_root FrameLayout. A caller inflates through inflate, optionally into a
 * parent, or passes an existing view to bind, and reads the public fields afterwards.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livecommon.R;

public final class LiveItemBarrageFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final FrameLayout itemRoot;

    private LiveItemBarrageFollowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemName, @NonNull FrameLayout itemRoot) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemBarrageFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent for layout params but attaches nothing itself; attaching is
        // done right after, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.live_item_barrage_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageFollowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run item_name then item_root; each assigns id first, so after a break the
        // message below names whichever child was absent, while a root whose children are all
        // present goes straight to the constructor.
        missingId: {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_root;
            FrameLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            return new LiveItemBarrageFollowBinding((LinearLayout) rootView, itemName, itemRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
