/*
 * Exposes the two views of the v2_head_live_banner layout as final fields: a Banner from the youth
 * banner library and the app's StateView. The inflate overloads create a new view tree from the
 * layout, while bind wraps a root already inflated from it. Both paths route the layout resource
 * through ViewDataBinding so the concrete binding can locate the views.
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
import com.velbevo.meipinxiu.widget.empty.StateView;
import com.youth.banner.Banner;

public abstract class V2HeadLiveBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final StateView state;

  /**
   * banner and state are fixed here for the binding's lifetime.
   */
  protected V2HeadLiveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, StateView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.state = state;
  }

  @NonNull
  public static V2HeadLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, but the binding's root is still the
    // layout's top view.
    return ViewDataBinding.<V2HeadLiveBannerBinding>inflateInternal(inflater, R.layout.v2_head_live_banner, root, attachToRoot, component);
  }

  @NonNull
  public static V2HeadLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the new tree detached, with no parent layout params.
    return ViewDataBinding.<V2HeadLiveBannerBinding>inflateInternal(inflater, R.layout.v2_head_live_banner, null, false, component);
  }

  public static V2HeadLiveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2HeadLiveBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of v2_head_live_banner for the cast to hold.
    return (V2HeadLiveBannerBinding)bind(component, view, R.layout.v2_head_live_banner);
  }
}
