/*
 * Typed view holder for the activity_coupon_rule layout, exposing one LinearLayout, four TextViews
 * and a WebView as fields. Each inflate and bind overload routes to ViewDataBinding with this
 * layout id, and those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public abstract class ActivityCouponRuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYouhuiquan;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLing;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webview;

  /**
   * Argument order must match the parameter order, since four are TextViews and a swapped pair
   * would still compile but bind the wrong view.
   */
  protected ActivityCouponRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llYouhuiquan, TextView tvContent, TextView tvLing, TextView tvPrice,
      TextView tvTime, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYouhuiquan = llYouhuiquan;
    this.tvContent = tvContent;
    this.tvLing = tvLing;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.webview = webview;
  }

  @NonNull
  public static ActivityCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given; when attachToRoot is true the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityCouponRuleBinding>inflateInternal(inflater, R.layout.activity_coupon_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached, and the root element's
    // layout params are not applied.
    return ViewDataBinding.<ActivityCouponRuleBinding>inflateInternal(inflater, R.layout.activity_coupon_rule, null, false, component);
  }

  public static ActivityCouponRuleBinding bind(@NonNull View view) {
    // Maps an existing view tree of activity_coupon_rule instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponRuleBinding)bind(component, view, R.layout.activity_coupon_rule);
  }
}
