/*
 * Wraps the yl_im_ext_plugin_item layout, a RelativeLayout root with an icon ImageView and a title
 * TextView. Both inflate overloads funnel into bind, which resolves the two children once and
 * returns them with the root in one holder with final fields. bind also accepts a view inflated
 * elsewhere, as long as that view has both ids.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

public final class YlImExtPluginItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView rcExtPluginIcon;

    @NonNull
    public final TextView rcExtPluginTitle;

    private YlImExtPluginItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView rcExtPluginIcon,
            @NonNull TextView rcExtPluginTitle
    ) {
        this.rootView = rootView;
        this.rcExtPluginIcon = rcExtPluginIcon;
        this.rcExtPluginTitle = rcExtPluginTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtPluginItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent without attaching lets the root's layout attributes resolve against
        // the parent's layout params. The explicit addView below then attaches the root, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_ext_plugin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtPluginItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, icon then title, and id tracks the current one, so a break
        // reports the first missing view. With no icon, the message names rc_ext_plugin_icon even
        // if the title is also absent.
        missingId:
        {
            id = R.id.rc_ext_plugin_icon;
            ImageView rcExtPluginIcon = ViewBindings.findChildViewById(rootView, id);
            if (rcExtPluginIcon == null) {
                break missingId;
            }

            id = R.id.rc_ext_plugin_title;
            TextView rcExtPluginTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcExtPluginTitle == null) {
                break missingId;
            }

            return new YlImExtPluginItemBinding((RelativeLayout) rootView, rcExtPluginIcon,
                    rcExtPluginTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
