/*
 * Binds the live_item_barrage_gift layout, whose LinearLayout root holds the item_count,
 * item_gift_name and item_name TextViews, the item_icon ShapeableImageView and an item_root
 * LinearLayout. Inflating passes through bind, which resolves all five children in a fixed order
 * and builds the binding only when every one is present.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;

public final class LiveItemBarrageGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final TextView itemGiftName;

    @NonNull
    public final ShapeableImageView itemIcon;

    @NonNull
    public final TextView itemName;

    /**
     * Distinct from rootView: this is a child found by the item_root id, not the root itself.
     */
    @NonNull
    public final LinearLayout itemRoot;

    private LiveItemBarrageGiftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCount, @NonNull TextView itemGiftName,
            @NonNull ShapeableImageView itemIcon, @NonNull TextView itemName,
            @NonNull LinearLayout itemRoot) {
        this.rootView = rootView;
        this.itemCount = itemCount;
        this.itemGiftName = itemGiftName;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
        this.itemRoot = itemRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemBarrageGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, while attaching is left to the check below; addView
        // there requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_barrage_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageGiftBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups is count, gift name, icon, name, root; the first null breaks out with
        // id still holding that lookup's id. So with item_count and item_gift_name present but
        // item_icon missing, the exception names item_icon and the later two are never searched.
        missingId: {
            id = R.id.item_count;
            TextView itemCount = ViewBindings.findChildViewById(rootView, id);
            if (itemCount == null) {
                break missingId;
            }

            id = R.id.item_gift_name;
            TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
            if (itemGiftName == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ShapeableImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_root;
            LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a root that is not a
            // LinearLayout, even when all five children were found.
            return new LiveItemBarrageGiftBinding((LinearLayout) rootView, itemCount, itemGiftName,
                    itemIcon, itemName, itemRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
