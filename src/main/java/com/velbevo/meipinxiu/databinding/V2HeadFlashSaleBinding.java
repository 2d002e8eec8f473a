/*
 * Holds typed references to the views of the v2_head_flash_sale layout, so callers read them as
 * fields instead of looking them up by id. A caller gets an instance in one of two ways: an
 * inflate overload builds a new view tree, or bind wraps a root that was already inflated. Both
 * paths hand the layout resource to ViewDataBinding, which creates the concrete binding and passes
 * the found views to the protected constructor.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

public abstract class V2HeadFlashSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView day;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Every view field is final and set only here, so its reference stays the same for the life of
   * the binding. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * local fields to track.
   */
  protected V2HeadFlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day, EmptyView empty, TextView hour, TextView minute, TextView second,
      LinearLayout timeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.empty = empty;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.timeLl = timeLl;
  }

  @NonNull
  public static V2HeadFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2HeadFlashSaleBinding>inflateInternal(inflater, R.layout.v2_head_flash_sale, root, attachToRoot, component);
  }

  @NonNull
  public static V2HeadFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a parent
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2HeadFlashSaleBinding>inflateInternal(inflater, R.layout.v2_head_flash_sale, null, false, component);
  }

  public static V2HeadFlashSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2HeadFlashSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout. The component must be a
    // DataBindingComponent or null.
    return (V2HeadFlashSaleBinding)bind(component, view, R.layout.v2_head_flash_sale);
  }
}
