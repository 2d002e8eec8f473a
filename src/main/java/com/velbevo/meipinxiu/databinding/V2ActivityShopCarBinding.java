/*
 * Gives typed access to the shop car layout, which exposes one FrameLayout named container.
 * inflate builds the tree from R.layout.v2_activity_shop_car, and bind wraps an existing tree. In
 * both cases a concrete subclass supplies the container to the protected constructor. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public abstract class V2ActivityShopCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The container is final and set once here, so it refers to the same FrameLayout for the life of
   * the binding.
   */
  protected V2ActivityShopCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static V2ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil for callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout params.
    return ViewDataBinding.<V2ActivityShopCarBinding>inflateInternal(inflater, R.layout.v2_activity_shop_car, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root, for example through
    // setContentView.
    return ViewDataBinding.<V2ActivityShopCarBinding>inflateInternal(inflater, R.layout.v2_activity_shop_car, null, false, component);
  }

  public static V2ActivityShopCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityShopCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a v2_activity_shop_car tree for the lookup to produce this
    // binding type.
    return (V2ActivityShopCarBinding)bind(component, view, R.layout.v2_activity_shop_car);
  }
}
