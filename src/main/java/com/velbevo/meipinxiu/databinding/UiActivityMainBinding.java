/*
 * Gives typed access to the three views of ui_activity_main: a BottomNavigationView, a
 * NoScrollViewPager and the RelativeLayout that is the layout's root. Static inflate factories all
 * reach ViewDataBinding.inflateInternal with R.layout.ui_activity_main, and the bind factories
 * attach to a view already inflated from it. The data binding library uses that id to pick the
 * concrete type it returns.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.NoScrollViewPager;

public abstract class UiActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mainBottom;

  /**
   * The layout's root RelativeLayout; the implementation fills it from slot 0, the same slot as
   * its private root reference.
   */
  @NonNull
  public final RelativeLayout snackLayout;

  /**
   * A NoScrollViewPager rather than a stock pager, so paging behaviour comes from that widget.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  protected UiActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView mainBottom, RelativeLayout snackLayout, NoScrollViewPager viewPager) {
    // Stores the binding component, root view and local field count in the base before the three
    // views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottom = mainBottom;
    this.snackLayout = snackLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through; when true the new tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.ui_activity_main, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiActivityMainBinding>inflateInternal(inflater, R.layout.ui_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so a caller such as an activity must set the returned root as its
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.ui_activity_main, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static UiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UiActivityMainBinding>inflateInternal(inflater, R.layout.ui_activity_main, null, false, component);
  }

  public static UiActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UiActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ui_activity_main for the cast to hold.
    return (UiActivityMainBinding)bind(component, view, R.layout.ui_activity_main);
  }
}
