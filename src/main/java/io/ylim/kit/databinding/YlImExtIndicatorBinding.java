/*
 * Wraps the yl_im_ext_indicator layout, whose root is itself an ImageView with no child views to
 * look up, so bind only checks the view and casts it.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ylim.kit.R;

public final class YlImExtIndicatorBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private YlImExtIndicatorBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtIndicatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent without attaching gives the ImageView layout params from
        // it. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_ext_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtIndicatorBinding bind(@NonNull View rootView) {
        // A null root is reported as a NullPointerException naming rootView. A view that is not an
        // ImageView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new YlImExtIndicatorBinding((ImageView) rootView);
    }
}
