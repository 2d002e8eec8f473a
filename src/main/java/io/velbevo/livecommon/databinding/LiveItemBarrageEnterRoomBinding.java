/*
 * Wraps the live_item_barrage_enter_room layout in a binding whose fields point at its
 * LinearLayout root, the item_name TextView and the item_root FrameLayout. The one-argument
 * inflate delegates to the three-argument form, which inflates, optionally attaches, and hands the
 * view to bind for the lookups.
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

public final class LiveItemBarrageEnterRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final FrameLayout itemRoot;

    private LiveItemBarrageEnterRoomBinding(@NonNull LinearLayout rootView,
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
    public static LiveItemBarrageEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply; the
        // manual addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_barrage_enter_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageEnterRoomBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early skips the constructor and reaches the throw below, with id set
        // to the child that was not found; a found item_name but absent item_root yields a message
        // naming item_root.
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

            return new LiveItemBarrageEnterRoomBinding((LinearLayout) rootView, itemName, itemRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
