/*
 * Wraps the yl_im_fragment_chat layout, a ConstraintLayout root with four required children: a
 * ChatExtension, a RelativeLayout named inputTopExt, a ChatRecyclerView and a ChatRefreshLayout.
 * Inflation through either overload ends in bind. bind resolves all four once and hands back a
 * holder whose final fields the caller reads directly.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.widget.ChatRecyclerView;
import io.ylim.kit.widget.ChatRefreshLayout;

public final class YlImFragmentChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatExtension extension;

    @NonNull
    public final RelativeLayout inputTopExt;

    @NonNull
    public final ChatRecyclerView recycler;

    @NonNull
    public final ChatRefreshLayout refresh;

    private YlImFragmentChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ChatExtension extension,
            @NonNull RelativeLayout inputTopExt,
            @NonNull ChatRecyclerView recycler,
            @NonNull ChatRefreshLayout refresh
    ) {
        this.rootView = rootView;
        this.extension = extension;
        this.inputTopExt = inputTopExt;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImFragmentChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, if any, provides layout params for the inflated root without attaching it.
        // Attaching is done explicitly right after and then requires a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImFragmentChatBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run extension, input_top_ext, recycler, refresh, and id holds the id being
        // looked up. After a break, the resource name in the message therefore identifies the
        // first missing view. If extension and input_top_ext are found but recycler is not, the
        // error names recycler and refresh is never checked.
        missingId:
        {
            id = R.id.extension;
            ChatExtension extension = ViewBindings.findChildViewById(rootView, id);
            if (extension == null) {
                break missingId;
            }

            id = R.id.input_top_ext;
            RelativeLayout inputTopExt = ViewBindings.findChildViewById(rootView, id);
            if (inputTopExt == null) {
                break missingId;
            }

            id = R.id.recycler;
            ChatRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            ChatRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found, so a missing
            // child is reported by its id before any cast failure can occur.
            return new YlImFragmentChatBinding((ConstraintLayout) rootView, extension, inputTopExt,
                    recycler, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
