/*
 * Wraps the yl_im_ext_plugin_grid_view layout, whose root is a GridView with no child references
 * kept, so bind reduces to a null check and a cast.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ylim.kit.R;

public final class YlImExtPluginGridViewBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    private YlImExtPluginGridViewBinding(@NonNull GridView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtPluginGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtPluginGridViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // At this point the parent only lends layout params to the GridView. Adding the GridView
        // to the parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_ext_plugin_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtPluginGridViewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, before the GridView
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new YlImExtPluginGridViewBinding((GridView) rootView);
    }
}
