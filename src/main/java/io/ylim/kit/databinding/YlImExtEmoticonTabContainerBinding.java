/*
 * Wraps the yl_im_ext_emoticon_tab_container layout, a LinearLayout root holding a RecyclerView
 * and a ViewPager. Both inflate overloads end in bind. bind looks up the two children once and
 * keeps them in final fields, so callers reach them without further lookups. A view inflated
 * elsewhere can go straight to bind.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.ylim.kit.R;

public final class YlImExtEmoticonTabContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcTabs;

    @NonNull
    public final ViewPager rcViewPager;

    private YlImExtEmoticonTabContainerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rcTabs,
            @NonNull ViewPager rcViewPager
    ) {
        this.rootView = rootView;
        this.rcTabs = rcTabs;
        this.rcViewPager = rcViewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImExtEmoticonTabContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Giving the parent without attaching lets the inflater build the root's layout params
        // from that parent. The view is attached separately below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.yl_im_ext_emoticon_tab_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImExtEmoticonTabContainerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view: if rc_tabs is
        // found but rc_view_pager is not, the message names rc_view_pager. The root must be a
        // LinearLayout or the cast fails.
        missingId:
        {
            id = R.id.rc_tabs;
            RecyclerView rcTabs = ViewBindings.findChildViewById(rootView, id);
            if (rcTabs == null) {
                break missingId;
            }

            id = R.id.rc_view_pager;
            ViewPager rcViewPager = ViewBindings.findChildViewById(rootView, id);
            if (rcViewPager == null) {
                break missingId;
            }

            return new YlImExtEmoticonTabContainerBinding((LinearLayout) rootView, rcTabs,
                    rcViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
