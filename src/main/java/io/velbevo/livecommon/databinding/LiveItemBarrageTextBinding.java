/*
 * Binds the live_item_barrage_text layout: its LinearLayout root, an item_root FrameLayout and the
 * item_text TextView. Both inflate paths finish in bind, which a caller may also use on a view
 * already inflated from this layout.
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

public final class LiveItemBarrageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout itemRoot;

    @NonNull
    public final TextView itemText;

    private LiveItemBarrageTextBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout itemRoot, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemBarrageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent to the inflater shapes the layout params, but attachment waits for the
        // explicit addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.live_item_barrage_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageTextBinding bind(@NonNull View rootView) {
        int id;
        // Here item_root is looked up before item_text; the first one absent breaks out with id
        // still set to it, so a layout lacking both reports item_root.
        missingId: {
            id = R.id.item_root;
            FrameLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, after both children
            // were found.
            return new LiveItemBarrageTextBinding((LinearLayout) rootView, itemRoot, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
