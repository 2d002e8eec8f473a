/*
 * Exposes the two id-carrying views of v2_activity_flash_sale_area, a RecyclerView and a
 * SmartRefreshLayout, as final fields set once by the constructor. The static inflate overloads
 * create the view tree from that layout, and the bind overloads wrap an existing root. Every path
 * goes through ViewDataBinding with a component, which the non-deprecated forms fetch from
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public abstract class V2ActivityFlashSaleAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A subclass calls this with the views it found. The int count tells ViewDataBinding how many
   * observable local fields to track.
   */
  protected V2ActivityFlashSaleAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static V2ActivityFlashSaleAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params for the new root view.
    return ViewDataBinding.<V2ActivityFlashSaleAreaBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_area, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityFlashSaleAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<V2ActivityFlashSaleAreaBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_area, null, false, component);
  }

  public static V2ActivityFlashSaleAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityFlashSaleAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given root view and casts it to this type.
    return (V2ActivityFlashSaleAreaBinding)bind(component, view, R.layout.v2_activity_flash_sale_area);
  }
}
