/*
 * Wraps the yl_im_fragment_web layout, a RelativeLayout root holding a LinearProgressIndicator and
 * a FrameLayout named webParent. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds both children once and returns them in final fields for the caller to use.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.ylim.kit.R;

public final class YlImFragmentWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final FrameLayout webParent;

    private YlImFragmentWebBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearProgressIndicator progress,
            @NonNull FrameLayout webParent
    ) {
        this.rootView = rootView;
        this.progress = progress;
        this.webParent = webParent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImFragmentWebBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here the parent lends layout params to the root, but the root is not attached until the
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImFragmentWebBinding bind(@NonNull View rootView) {
        int id;
        // progress is looked up before web_parent, and id is set ahead of each lookup. So if the
        // progress indicator is absent, the message names progress even when web_parent is missing
        // too. The root must be a RelativeLayout.
        missingId:
        {
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.web_parent;
            FrameLayout webParent = ViewBindings.findChildViewById(rootView, id);
            if (webParent == null) {
                break missingId;
            }

            return new YlImFragmentWebBinding((RelativeLayout) rootView, progress, webParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
