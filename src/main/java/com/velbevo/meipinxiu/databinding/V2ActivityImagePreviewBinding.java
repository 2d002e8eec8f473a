/*
 * Declares the typed binding for the v2_activity_image_preview layout, exposing a close ImageView
 * and a ViewPager. Inflation goes through ViewDataBinding.inflateInternal with that layout id,
 * either under a given parent or detached. bind wraps a view already inflated from this layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityImagePreviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpage;
    /**
     * Stores the two views a subclass resolves from the inflated tree. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected V2ActivityImagePreviewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView close
        , androidx.viewpager.widget.ViewPager viewpage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.viewpage = viewpage;
    }
    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<V2ActivityImagePreviewBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_image_preview, root, attachToRoot, component);
    }
    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement of the root view to the
        // caller.
        return ViewDataBinding.<V2ActivityImagePreviewBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_image_preview, null, false, component);
    }
    public static V2ActivityImagePreviewBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V2ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under this layout id to this type.
        return (V2ActivityImagePreviewBinding)bind(component, view, com.velbevo.meipinxiu.R.layout.v2_activity_image_preview);
    }
}
