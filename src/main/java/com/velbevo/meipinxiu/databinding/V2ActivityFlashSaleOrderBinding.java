/*
 * Holds the two id-carrying views of v2_activity_flash_sale_order, a MagicIndicator and a
 * ViewPager, as final fields assigned once by the constructor. The static inflate overloads create
 * that layout, and the bind overloads wrap an existing root. Both routes delegate to
 * ViewDataBinding with a component, which the non-deprecated forms take from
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
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.velbevo.meipinxiu.R;

public abstract class V2ActivityFlashSaleOrderBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager vp;

  /**
   * A subclass passes the views it located. The count tells ViewDataBinding how many observable
   * local fields it must track.
   */
  protected V2ActivityFlashSaleOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magic, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.vp = vp;
  }

  @NonNull
  public static V2ActivityFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only provides layout
    // params for the new root view.
    return ViewDataBinding.<V2ActivityFlashSaleOrderBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_order, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityFlashSaleOrderBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_order, null, false, component);
  }

  public static V2ActivityFlashSaleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityFlashSaleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by this layout id on the given root view and casts it to this type.
    return (V2ActivityFlashSaleOrderBinding)bind(component, view, R.layout.v2_activity_flash_sale_order);
  }
}
