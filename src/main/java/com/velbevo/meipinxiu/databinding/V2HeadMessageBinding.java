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

/**
 * Abstract binding for the v2_head_message layout, holding one RecyclerView. Instances come only
 * from the inflate and bind methods below.
 */
public abstract class V2HeadMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  protected V2HeadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it always refers to the RecyclerView found when this binding was created.
    this.recycleView = recycleView;
  }

  @NonNull
  public static V2HeadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<V2HeadMessageBinding>inflateInternal(inflater, R.layout.v2_head_message, root, attachToRoot, component);
  }

  @NonNull
  public static V2HeadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root attributes get no parent layout parameters.
    return ViewDataBinding.<V2HeadMessageBinding>inflateInternal(inflater, R.layout.v2_head_message, null, false, component);
  }

  @NonNull
  public static V2HeadMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a v2_head_message layout, or the cast and lookup fail.
    return (V2HeadMessageBinding)bind(component, view, R.layout.v2_head_message);
  }
}
