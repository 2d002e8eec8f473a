/*
 * Wraps the v2_dialog_notification_request layout in a typed holder with four final TextView
 * references, named for the dialog's title, description, agree and disagree texts. Callers either
 * inflate the layout, which creates the views and the holder together, or bind a view tree that
 * already exists. Overloads without a component forward DataBindingUtil.getDefaultComponent(), so
 * every call ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout
 * id.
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

import com.velbevo.meipinxiu.R;

public abstract class V2DialogNotificationRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView notAgree;

  @NonNull
  public final TextView notDesc;

  @NonNull
  public final TextView notDisagree;

  @NonNull
  public final TextView notTitle;

  /**
   * Receives the already-found views from the concrete subclass; the argument order must match the
   * parameter list, since all four share the TextView type and a swap would still compile.
   */
  protected V2DialogNotificationRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notAgree, TextView notDesc, TextView notDisagree,
      TextView notTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notAgree = notAgree;
    this.notDesc = notDesc;
    this.notDisagree = notDisagree;
    this.notTitle = notTitle;
  }

  @NonNull
  public static V2DialogNotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller, such as a dialog, adds it where needed.
    return ViewDataBinding.<V2DialogNotificationRequestBinding>inflateInternal(inflater, R.layout.v2_dialog_notification_request, null, false, component);
  }

  @NonNull
  public static V2DialogNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent the root gets that parent's layout params, and when attachToParent is
    // true it is also added to parent.
    return ViewDataBinding.<V2DialogNotificationRequestBinding>inflateInternal(inflater, R.layout.v2_dialog_notification_request, parent, attachToParent, component);
  }

  public static V2DialogNotificationRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2DialogNotificationRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from v2_dialog_notification_request.
    return (V2DialogNotificationRequestBinding)bind(component, view, R.layout.v2_dialog_notification_request);
  }
}
