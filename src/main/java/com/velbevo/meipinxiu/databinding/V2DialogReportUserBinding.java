/*
 * Wraps the v2_dialog_report_user layout in a typed holder with two final references, a cancel
 * button and a report text view. The inflate overloads create the views and the holder from the
 * layout, and the bind overloads wrap views that already exist. Every overload without a component
 * passes DataBindingUtil.getDefaultComponent() on, so all paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;

public abstract class V2DialogReportUserBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView report;

  /**
   * Only a concrete subclass calls this, handing in the views it has already located.
   */
  protected V2DialogReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel, TextView report) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.report = report;
  }

  @NonNull
  public static V2DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false give back a detached root with no container layout
    // params.
    return ViewDataBinding.<V2DialogReportUserBinding>inflateInternal(inflater, R.layout.v2_dialog_report_user, null, false, component);
  }

  @NonNull
  public static V2DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params, and attachToParent true also adds the root to it.
    return ViewDataBinding.<V2DialogReportUserBinding>inflateInternal(inflater, R.layout.v2_dialog_report_user, parent, attachToParent, component);
  }

  public static V2DialogReportUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2DialogReportUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from v2_dialog_report_user for this cast to hold, since that is the
    // layout id passed to bind.
    return (V2DialogReportUserBinding)bind(component, view, R.layout.v2_dialog_report_user);
  }
}
