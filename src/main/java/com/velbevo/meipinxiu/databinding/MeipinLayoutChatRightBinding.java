/*
 * Binds the meipin_layout_chat_right layout, exposing its two MaterialButtons, and provides static
 * factories for inflating that layout or attaching to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.meipin_layout_chat_right;
 * the bind overloads use the same id. The shorter overloads fill in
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

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;

public abstract class MeipinLayoutChatRightBinding extends ViewDataBinding {
  /**
   * Non-null because the layout declares a view with this id; click handling is left to the
   * caller.
   */
  @NonNull
  public final MaterialButton shop;

  @NonNull
  public final MaterialButton workOrder;

  protected MeipinLayoutChatRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton shop, MaterialButton workOrder) {
    // The base class keeps the root and local field count; this constructor only records the two
    // buttons in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.shop = shop;
    this.workOrder = workOrder;
  }

  @NonNull
  public static MeipinLayoutChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.meipin_layout_chat_right, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MeipinLayoutChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeipinLayoutChatRightBinding>inflateInternal(inflater, R.layout.meipin_layout_chat_right, root, attachToRoot, component);
  }

  @NonNull
  public static MeipinLayoutChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.meipin_layout_chat_right, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static MeipinLayoutChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeipinLayoutChatRightBinding>inflateInternal(inflater, R.layout.meipin_layout_chat_right, null, false, component);
  }

  public static MeipinLayoutChatRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MeipinLayoutChatRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from meipin_layout_chat_right, since the library resolves the binding
    // type from that layout id.
    return (MeipinLayoutChatRightBinding)bind(component, view, R.layout.meipin_layout_chat_right);
  }
}
