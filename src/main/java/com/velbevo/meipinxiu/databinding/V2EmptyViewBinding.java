/*
 * Wraps the v2_empty_view layout in a typed holder with final references to its message text and
 * image. The inflate overloads create the views and holder from that layout, and the bind
 * overloads wrap existing views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public abstract class V2EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The concrete subclass calls this with views it has already found; they are stored once and
   * never reassigned.
   */
  protected V2EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyContent, ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @NonNull
  public static V2EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false return a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<V2EmptyViewBinding>inflateInternal(inflater, R.layout.v2_empty_view, null, false, component);
  }

  @NonNull
  public static V2EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params, and attachToParent true also adds the root to
    // parent.
    return ViewDataBinding.<V2EmptyViewBinding>inflateInternal(inflater, R.layout.v2_empty_view, parent, attachToParent, component);
  }

  public static V2EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast is valid only for a view tree inflated from v2_empty_view.
    return (V2EmptyViewBinding)bind(component, view, R.layout.v2_empty_view);
  }
}
