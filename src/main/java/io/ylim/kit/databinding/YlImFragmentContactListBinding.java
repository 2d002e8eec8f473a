/*
 * Wraps the yl_im_fragment_contact_list layout, a FrameLayout root holding a single required
 * RecyclerView. Both inflate overloads finish in bind, which locates the RecyclerView once and
 * returns it alongside the root.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

public final class YlImFragmentContactListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private YlImFragmentContactListBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recycler
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImFragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImFragmentContactListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with the parent but not attaching lets the root's layout params come from that
        // parent. Attachment follows separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_fragment_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImFragmentContactListBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup can fail, so a break always means the recycler id is absent, and the
        // message carries its resource name. The FrameLayout cast runs only after the lookup
        // succeeds.
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new YlImFragmentContactListBinding((FrameLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
