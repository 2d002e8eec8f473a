/*
 * Exposes the error TextView and the ImageView of the activity_shop_cert layout, with two static
 * ways to get a binding: inflate builds a fresh view tree and bind wraps one that already exists.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so all routes meet
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by R.layout.activity_shop_cert.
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

@SuppressWarnings("unchecked")
public abstract class ActivityShopCertBinding extends ViewDataBinding {

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView image;

  /**
   * The fields are final, so both views stay fixed for the life of the binding. The base class
   * receives the component, the root view and the count of observed fields.
   */
  protected ActivityShopCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.image = image;
  }

  @NonNull
  public static ActivityShopCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters to the inflated tree even if attachToRoot
    // is false. When attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.<ActivityShopCertBinding>inflateInternal(inflater, R.layout.activity_shop_cert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the root view gets no layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityShopCertBinding>inflateInternal(inflater, R.layout.activity_shop_cert, null, false, component);
  }

  public static ActivityShopCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here picks the binding class, so the view has to come from activity_shop_cert
    // for the cast to hold.
    return (ActivityShopCertBinding)bind(component, view, R.layout.activity_shop_cert);
  }
}
