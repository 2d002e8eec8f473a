/*
 * Wraps the live_fragment_shop_goods_list layout, whose only exposed view is a RecyclerView. It
 * offers static factories to inflate that layout or bind an existing view to it. Each inflate
 * overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.live_fragment_shop_goods_list, and the short forms fill in
 * DataBindingUtil.getDefaultComponent(). The concrete type returned is chosen by the library from
 * that layout id.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;

public abstract class LiveFragmentShopGoodsListBinding extends ViewDataBinding {
  /**
   * The single view the layout exposes by id; any adapter or layout manager must be set on it by
   * the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  protected LiveFragmentShopGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static LiveFragmentShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.live_fragment_shop_goods_list, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LiveFragmentShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFragmentShopGoodsListBinding>inflateInternal(inflater, R.layout.live_fragment_shop_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFragmentShopGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.live_fragment_shop_goods_list, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LiveFragmentShopGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveFragmentShopGoodsListBinding>inflateInternal(inflater, R.layout.live_fragment_shop_goods_list, null, false, component);
  }

  public static LiveFragmentShopGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LiveFragmentShopGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant only for a view inflated from live_fragment_shop_goods_list; the cast depends on the
    // library resolving that layout id to this type.
    return (LiveFragmentShopGoodsListBinding)bind(component, view, R.layout.live_fragment_shop_goods_list);
  }
}
