/*
 * Wraps the yl_im_fragment_message_list layout, a FrameLayout root with one RecyclerView child
 * that must be present. The view can come from an inflate overload or from elsewhere. Either way,
 * bind resolves the RecyclerView a single time and keeps it in a final field next to the root.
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

public final class YlImFragmentMessageListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private YlImFragmentMessageListBinding(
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
    public static YlImFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImFragmentMessageListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplying the parent without attaching gives the root layout params built from it. The
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_fragment_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImFragmentMessageListBinding bind(@NonNull View rootView) {
        int id;
        // If the RecyclerView is not found, control leaves the block with id on recycler and the
        // exception reports that name. Otherwise the root is cast to FrameLayout.
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new YlImFragmentMessageListBinding((FrameLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
