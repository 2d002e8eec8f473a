/*
 * Binds the live_item_online_count layout: a LinearLayout root holding a count view of type
 * AbcNumBoldText, a head ShapeableImageView and a name TextView. Inflation hands the new view to
 * bind, which resolves the three children and constructs the binding only when all exist.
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
import io.velbevo.livecommon.widgets.text.AbcNumBoldText;

public final class LiveItemOnlineCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AbcNumBoldText count;

    @NonNull
    public final ShapeableImageView head;

    @NonNull
    public final TextView name;

    private LiveItemOnlineCountBinding(@NonNull LinearLayout rootView,
            @NonNull AbcNumBoldText count, @NonNull ShapeableImageView head,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.count = count;
        this.head = head;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemOnlineCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemOnlineCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the view is added afterwards by addView when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.live_item_online_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemOnlineCountBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched as count, head, name; the first missing one breaks out with id
        // still set to it, so a layout with count and head but no name reports name.
        missingId: {
            id = R.id.count;
            AbcNumBoldText count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.head;
            ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new LiveItemOnlineCountBinding((LinearLayout) rootView, count, head, name);
        }
        // Only a break reaches here; getResourceName turns the id of the missing child into its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
