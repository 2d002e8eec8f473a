/*
 * Wraps the yl_im_ext_emoticon_tab_item layout, a FrameLayout root with one required ImageView
 * child. The inflate overloads route to bind, which finds the ImageView once and stores it with
 * the root, so a caller holds both through one object.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

public final class YlImExtEmoticonTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rcEmoticonTabIv;

    private YlImExtEmoticonTabItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView rcEmoticonTabIv
    ) {
        this.rootView = rootView;
        this.rcEmoticonTabIv = rcEmoticonTabIv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtEmoticonTabItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here the parent, when given, only supplies layout params for the root. Attaching happens
        // just below and then requires a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_ext_emoticon_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtEmoticonTabItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, a break can only mean rc_emoticon_tab_iv is absent, and
        // the exception names it by its resource name. A root that is not a FrameLayout fails the
        // cast instead.
        missingId:
        {
            id = R.id.rc_emoticon_tab_iv;
            ImageView rcEmoticonTabIv = ViewBindings.findChildViewById(rootView, id);
            if (rcEmoticonTabIv == null) {
                break missingId;
            }

            return new YlImExtEmoticonTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
