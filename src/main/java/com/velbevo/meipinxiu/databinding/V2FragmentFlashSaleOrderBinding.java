/*
 * Typed holder for the views of the flash sale order layout: an EmptyView, a RecyclerView and the
 * SmartRefreshLayout that the Impl takes from the root. The static inflate methods inflate
 * R.layout.v2_fragment_flash_sale_order and wrap it, and bind wraps an existing view tree of that
 * layout. The short overloads delegate to the deprecated ones with the default binding component.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

/**
 * Fields are final and non-null, assigned once in the constructor by the concrete binding.
 */
public abstract class V2FragmentFlashSaleOrderBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The subclass passes the views in the order empty, recycler, refresh; a mismatch would store
   * the wrong view in a field.
   */
  protected V2FragmentFlashSaleOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView empty, RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only measured against its
   * layout parameters.
   */
  @NonNull
  public static V2FragmentFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FragmentFlashSaleOrderBinding>inflateInternal(inflater, R.layout.v2_fragment_flash_sale_order, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated detached with a null parent, so the caller is responsible for placing getRoot() in
   * the hierarchy.
   */
  @NonNull
  @Deprecated
  public static V2FragmentFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2FragmentFlashSaleOrderBinding>inflateInternal(inflater, R.layout.v2_fragment_flash_sale_order, null, false, component);
  }

  public static V2FragmentFlashSaleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding that ViewDataBinding.bind returns for this layout id to the concrete
   * type.
   */
  @Deprecated
  public static V2FragmentFlashSaleOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (V2FragmentFlashSaleOrderBinding)bind(component, view, R.layout.v2_fragment_flash_sale_order);
  }
}
