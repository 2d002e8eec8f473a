/*
 * Wraps the image preview layout, whose single named view is a TouchImageView held in touch. The
 * inflate overloads inflate R.layout.v2_fragment_image_preview and return its binding, and the
 * bind overloads attach one to an existing tree of that layout. The non-deprecated overloads pass
 * DataBindingUtil's default component.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.image.TouchImageView;

/**
 * Only one view is exposed; the subclass assigns it during construction.
 */
public abstract class V2FragmentImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView touch;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its tracking of
   * observable fields from it.
   */
  protected V2FragmentImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TouchImageView touch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touch = touch;
  }

  /**
   * With attachToRoot false and root non-null, root still supplies layout parameters without
   * receiving the view.
   */
  @NonNull
  public static V2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FragmentImagePreviewBinding>inflateInternal(inflater, R.layout.v2_fragment_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static V2FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2FragmentImagePreviewBinding>inflateInternal(inflater, R.layout.v2_fragment_image_preview, null, false, component);
  }

  public static V2FragmentImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must come from v2_fragment_image_preview; the layout id passed here picks the binding
   * that is cast.
   */
  @Deprecated
  public static V2FragmentImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2FragmentImagePreviewBinding)bind(component, view, R.layout.v2_fragment_image_preview);
  }
}
