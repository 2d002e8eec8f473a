/*
 * Declares the typed binding for the v2_activity_live_reserve_goods_detail layout. It exposes a
 * bottom LinearLayout, a LiveGoodsDetailView, a Material CircularProgressIndicator and two
 * TextViews. All fields are final and set only by the protected constructor, which a concrete
 * subclass calls with views taken from the inflated tree. The inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityLiveReserveGoodsDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLl;
    @NonNull
    public final com.velbevo.meipinxiu.sdk.live.widget.LiveGoodsDetailView detail;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator loading;
    @NonNull
    public final android.widget.TextView tvAddcar;
    @NonNull
    public final android.widget.TextView tvBuy;
    /**
     * Parameter order, which is sorted by field name, fixes which view each field receives. A
     * subclass must pass its views in exactly this order.
     */
    protected V2ActivityLiveReserveGoodsDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLl
        , com.velbevo.meipinxiu.sdk.live.widget.LiveGoodsDetailView detail
        , com.google.android.material.progressindicator.CircularProgressIndicator loading
        , android.widget.TextView tvAddcar
        , android.widget.TextView tvBuy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLl = bottomLl;
        this.detail = detail;
        this.loading = loading;
        this.tvAddcar = tvAddcar;
        this.tvBuy = tvBuy;
    }
    @NonNull
    public static V2ActivityLiveReserveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityLiveReserveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V2ActivityLiveReserveGoodsDetailBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_live_reserve_goods_detail, root, attachToRoot, component);
    }
    @NonNull
    public static V2ActivityLiveReserveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityLiveReserveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must place the returned root
        // view.
        return ViewDataBinding.<V2ActivityLiveReserveGoodsDetailBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_live_reserve_goods_detail, null, false, component);
    }
    public static V2ActivityLiveReserveGoodsDetailBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V2ActivityLiveReserveGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under this layout id and casts it to this type.
        return (V2ActivityLiveReserveGoodsDetailBinding)bind(component, view, com.velbevo.meipinxiu.R.layout.v2_activity_live_reserve_goods_detail);
    }
}
