/*
 * Data-binding holder for the v2_test_zzz layout. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.v2_test_zzz, and the resulting object
 * exposes the layout's button and SVGA image view as final fields.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.velbevo.meipinxiu.R;

/**
 * Binding class for the layout v2_test_zzz.
 */
public abstract class V2TestZzzBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton click;

  @NonNull
  public final SVGAImageView image;

  /**
   * Stores the two child views supplied by the concrete binding implementation; _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  protected V2TestZzzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton click, SVGAImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.image = image;
  }

  @NonNull
  public static V2TestZzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2TestZzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<V2TestZzzBinding>inflateInternal(inflater, R.layout.v2_test_zzz, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V2TestZzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2TestZzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<V2TestZzzBinding>inflateInternal(inflater, R.layout.v2_test_zzz, null, false, bindingComponent);
  }

  @NonNull
  public static V2TestZzzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2TestZzzBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the generic result; the view is expected to be the root of a v2_test_zzz layout.
    return (V2TestZzzBinding)bind(bindingComponent, view, R.layout.v2_test_zzz);
  }
}
