/*
 * Wraps the yl_im_ext_plugin_pager layout, a ConstraintLayout root holding a LinearLayout
 * indicator strip and a ViewPager2. The inflate overloads inflate the layout and then delegate to
 * bind. bind fetches both children once into final fields, so callers work with typed views
 * instead of repeated id lookups.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.ylim.kit.R;

public final class YlImExtPluginPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout rcIndicator;

    @NonNull
    public final ViewPager2 rcViewPager;

    private YlImExtPluginPagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout rcIndicator,
            @NonNull ViewPager2 rcViewPager
    ) {
        this.rootView = rootView;
        this.rcIndicator = rcIndicator;
        this.rcViewPager = rcViewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtPluginPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here a non-null parent only shapes the root's layout params. Attaching stays a separate
        // step, and attachToParent true needs parent to be non-null.
        View root = inflater.inflate(R.layout.yl_im_ext_plugin_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtPluginPagerBinding bind(@NonNull View rootView) {
        int id;
        // Checks go indicator first, then pager, with id updated before each, so the exception
        // names the first view not found. For example, it names rc_view_pager when only the
        // indicator exists. The root must be a ConstraintLayout for the cast.
        missingId:
        {
            id = R.id.rc_indicator;
            LinearLayout rcIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rcIndicator == null) {
                break missingId;
            }

            id = R.id.rc_view_pager;
            ViewPager2 rcViewPager = ViewBindings.findChildViewById(rootView, id);
            if (rcViewPager == null) {
                break missingId;
            }

            return new YlImExtPluginPagerBinding((ConstraintLayout) rootView, rcIndicator,
                    rcViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
