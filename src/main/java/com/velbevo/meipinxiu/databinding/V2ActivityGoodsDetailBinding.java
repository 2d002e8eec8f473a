/*
 * Declares the typed binding for the v2_activity_goods_detail layout, whose only exposed view is a
 * NoScrollViewPager. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The bind overloads wrap a view that is already inflated, and the variants without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityGoodsDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once by the constructor. V2ActivityGoodsDetailBindingImpl passes the root view itself
     * here.
     */
    @NonNull
    public final com.velbevo.core.widgets.NoScrollViewPager viewpager;
    protected V2ActivityGoodsDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.velbevo.core.widgets.NoScrollViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
    }
    @NonNull
    public static V2ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V2ActivityGoodsDetailBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_goods_detail, root, attachToRoot, component);
    }
    @NonNull
    public static V2ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<V2ActivityGoodsDetailBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_goods_detail, null, false, component);
    }
    public static V2ActivityGoodsDetailBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V2ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view under this layout id and casts the resulting binding to
        // this type.
        return (V2ActivityGoodsDetailBinding)bind(component, view, com.velbevo.meipinxiu.R.layout.v2_activity_goods_detail);
    }
}
