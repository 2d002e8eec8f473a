/*
 * Gives typed access to the two views of the activity_report_record layout, a MagicIndicator and a
 * ViewPager, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Each short overload forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_report_record, which build the binding object the
 * caller gets back.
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

@SuppressWarnings("unchecked")
public abstract class ActivityReportRecordBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Only subclasses can call this. The views are stored once in final fields, and _localFieldCount
   * tells the base class how many observable fields it has to track.
   */
  protected ActivityReportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magic, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magic = magic;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and it is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportRecordBinding>inflateInternal(inflater, R.layout.activity_report_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view tree comes back detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityReportRecordBinding>inflateInternal(inflater, R.layout.activity_report_record, null, false, component);
  }

  public static ActivityReportRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_report_record. The layout id passed here
    // decides which binding class is built, so a view from another layout makes the cast fail.
    return (ActivityReportRecordBinding)bind(component, view, R.layout.activity_report_record);
  }
}
