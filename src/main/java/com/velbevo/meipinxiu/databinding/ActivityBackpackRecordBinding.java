/*
 * Typed view holder for the activity_backpack_record layout, giving direct fields for its
 * MagicIndicator and ViewPager. Every inflate overload and bind ends in a ViewDataBinding call
 * with that layout id, and overloads without a component argument fill in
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
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.velbevo.meipinxiu.R;

public abstract class ActivityBackpackRecordBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Stores the views as given; the root view and local field count go to ViewDataBinding
   * unchanged.
   */
  protected ActivityBackpackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityBackpackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackpackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackpackRecordBinding>inflateInternal(inflater, R.layout.activity_backpack_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackpackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackpackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ActivityBackpackRecordBinding>inflateInternal(inflater, R.layout.activity_backpack_record, null, false, component);
  }

  public static ActivityBackpackRecordBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_backpack_record layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackpackRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBackpackRecordBinding)bind(component, view, R.layout.activity_backpack_record);
  }
}
