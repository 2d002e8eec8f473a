/*
 * Declares the typed binding for the v2_activity_new_service layout, exposing one ImageView and
 * one TextView. The inflate overloads pass that layout id to ViewDataBinding.inflateInternal,
 * either under a parent or detached. bind wraps a view already inflated from this layout, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityNewServiceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Receives the two views from a concrete subclass in field-name order. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected V2ActivityNewServiceBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    @NonNull
    public static V2ActivityNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V2ActivityNewServiceBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_new_service, root, attachToRoot, component);
    }
    @NonNull
    public static V2ActivityNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return ViewDataBinding.<V2ActivityNewServiceBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_new_service, null, false, component);
    }
    public static V2ActivityNewServiceBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V2ActivityNewServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for view under this layout id to this type.
        return (V2ActivityNewServiceBinding)bind(component, view, com.velbevo.meipinxiu.R.layout.v2_activity_new_service);
    }
}
