/*
 * Typed view holder for the activity_report_detail layout, exposing eleven views as fields: an
 * image RecyclerView, seven TextViews, two LinearLayouts and a ReportStepView. The static inflate
 * overloads and bind all end in ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.ReportStepView;

public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView reportDesc;

  @NonNull
  public final TextView reportResult;

  @NonNull
  public final TextView reportShopName;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView reportType;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ReportStepView step;

  @NonNull
  public final TextView typeNick;

  @NonNull
  public final LinearLayout uploadLl;

  /**
   * Parameters come in alphabetical order of field name, and seven are TextViews, so a swapped
   * argument compiles but binds the wrong view.
   */
  protected ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerImage, TextView reportDesc, TextView reportResult,
      TextView reportShopName, TextView reportTime, TextView reportType, LinearLayout resultLl,
      TextView statusDesc, ReportStepView step, TextView typeNick, LinearLayout uploadLl) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerImage = recyclerImage;
    this.reportDesc = reportDesc;
    this.reportResult = reportResult;
    this.reportShopName = reportShopName;
    this.reportTime = reportTime;
    this.reportType = reportType;
    this.resultLl = resultLl;
    this.statusDesc = statusDesc;
    this.step = step;
    this.typeNick = typeNick;
    this.uploadLl = uploadLl;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; root may be null when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root itself.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  public static ActivityReportDetailBinding bind(@NonNull View view) {
    // Use on a view already inflated from activity_report_detail; the default component is filled
    // in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of ViewDataBinding.bind is cast to this type.
    return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
  }
}
