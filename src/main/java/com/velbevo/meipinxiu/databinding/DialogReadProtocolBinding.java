/*
 * Wraps the dialog_read_protocol layout and exposes only its cancel and confirm TextViews to
 * callers. The inflate overloads build the tree from R.layout.dialog_read_protocol, and the bind
 * overloads wrap an already inflated one. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which do the work
 * through ViewDataBinding.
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

@SuppressWarnings("unchecked")
public abstract class DialogReadProtocolBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Both views are stored in final fields. _localFieldCount is the number of observable fields the
   * base class will listen to.
   */
  protected DialogReadProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogReadProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is DataBindingUtil's default, null when no default has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a root, the inflater takes layout parameters from it. attachToRoot decides whether the
    // tree is also added there.
    return ViewDataBinding.<DialogReadProtocolBinding>inflateInternal(inflater, R.layout.dialog_read_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReadProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment, for callers that place the root view
    // themselves.
    return ViewDataBinding.<DialogReadProtocolBinding>inflateInternal(inflater, R.layout.dialog_read_protocol, null, false, component);
  }

  public static DialogReadProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type, so only a view inflated from dialog_read_protocol
    // casts here.
    return (DialogReadProtocolBinding)bind(component, view, R.layout.dialog_read_protocol);
  }
}
