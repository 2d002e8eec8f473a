/*
 * Declares the typed binding for the v2_activity_lottery layout and exposes fourteen views. They
 * include ImageViews, TextViews, a LotteryPanLayout, a MarqueeView, a RelativeLayout,
 * LinearLayouts and a RecyclerView. The protected constructor receives them from
 * V2ActivityLotteryBindingImpl, which resolves each one from its bindings array. The static
 * inflate overloads all pass the v2_activity_lottery layout id to ViewDataBinding.inflateInternal.
 * bind wraps an already inflated view, and overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class V2ActivityLotteryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView base;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final com.velbevo.meipinxiu.widget.turntable.LotteryPanLayout luck;
    @NonNull
    public final com.xuexiang.xui.widget.textview.marqueen.MarqueeView marquee;
    @NonNull
    public final android.widget.LinearLayout marqueeLl;
    @NonNull
    public final android.widget.RelativeLayout panRl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView reward;
    @NonNull
    public final android.widget.LinearLayout rewardLl;
    @NonNull
    public final android.widget.LinearLayout ruleLl;
    @NonNull
    public final android.widget.TextView ruleTv;
    @NonNull
    public final android.widget.ImageView start;
    @NonNull
    public final android.widget.TextView title1;
    /**
     * Takes the fourteen views in field-name order. V2ActivityLotteryBindingImpl supplies them by
     * id index, so back comes from bindings[14] and base from bindings[1].
     */
    protected V2ActivityLotteryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.ImageView base
        , android.widget.TextView count
        , com.velbevo.meipinxiu.widget.turntable.LotteryPanLayout luck
        , com.xuexiang.xui.widget.textview.marqueen.MarqueeView marquee
        , android.widget.LinearLayout marqueeLl
        , android.widget.RelativeLayout panRl
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView reward
        , android.widget.LinearLayout rewardLl
        , android.widget.LinearLayout ruleLl
        , android.widget.TextView ruleTv
        , android.widget.ImageView start
        , android.widget.TextView title1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.base = base;
        this.count = count;
        this.luck = luck;
        this.marquee = marquee;
        this.marqueeLl = marqueeLl;
        this.panRl = panRl;
        this.recycler = recycler;
        this.reward = reward;
        this.rewardLl = rewardLl;
        this.ruleLl = ruleLl;
        this.ruleTv = ruleTv;
        this.start = start;
        this.title1 = title1;
    }
    @NonNull
    public static V2ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root may be null, and attachToRoot decides whether
        // the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created while inflating this layout, cast to this type.
        return ViewDataBinding.<V2ActivityLotteryBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_lottery, root, attachToRoot, component);
    }
    @NonNull
    public static V2ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V2ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag leave the root view unattached for the caller to
        // place.
        return ViewDataBinding.<V2ActivityLotteryBinding>inflateInternal(inflater, com.velbevo.meipinxiu.R.layout.v2_activity_lottery, null, false, component);
    }
    public static V2ActivityLotteryBinding bind(@NonNull View view){
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V2ActivityLotteryBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for view under this layout id to this type.
        return (V2ActivityLotteryBinding)bind(component, view, com.velbevo.meipinxiu.R.layout.v2_activity_lottery);
    }
}
