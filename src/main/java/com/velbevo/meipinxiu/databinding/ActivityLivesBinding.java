/*
 * Typed view holder for the activity_lives layout, exposing the back ImageView, MagicIndicator,
 * StatusView, toolbar LinearLayout and ViewPager. All inflate and bind overloads reach
 * ViewDataBinding with this layout id; the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.velbevo.core.widget.StatusView;
import com.velbevo.meipinxiu.R;

public abstract class ActivityLivesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the five views as passed; _root and _localFieldCount go to ViewDataBinding.
   */
  protected ActivityLivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, MagicIndicator magic, StatusView statusView, LinearLayout toolbar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.magic = magic;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivesBinding>inflateInternal(inflater, R.layout.activity_lives, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less variant: the inflated view has no parent and must be attached by the caller, for
    // example with setContentView.
    return ViewDataBinding.<ActivityLivesBinding>inflateInternal(inflater, R.layout.activity_lives, null, false, component);
  }

  public static ActivityLivesBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_lives rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLivesBinding)bind(component, view, R.layout.activity_lives);
  }
}
