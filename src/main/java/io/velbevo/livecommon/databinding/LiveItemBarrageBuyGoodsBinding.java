/*
 * Binds the views of the live_item_barrage_buy_goods layout into final fields: the LinearLayout
 * root, the item_name TextView and the item_root FrameLayout. Both inflate methods end in bind,
 * which can also be called directly on a view already inflated from this layout.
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

public final class LiveItemBarrageBuyGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final FrameLayout itemRoot;

    private LiveItemBarrageBuyGoodsBinding(@NonNull LinearLayout rootView,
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
    public static LiveItemBarrageBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemBarrageBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only so the inflater can build matching layout params; attaching happens
        // by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.live_item_barrage_buy_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemBarrageBuyGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Each child is looked up in order and the block is left at the first one not found; id
        // then still holds that child's id, so if item_name exists but item_root does not, the
        // message names item_root.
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

            return new LiveItemBarrageBuyGoodsBinding((LinearLayout) rootView, itemName, itemRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
