/*
 * Holds the views of the dialog_app_update layout: a close ImageView, a percent TextView, a
 * LinearProgressIndicator, a MaterialButton named sure, and TextViews for content and version
 * name. Static inflate methods create the tree, and bind methods wrap an existing one. Each
 * overload without a component forwards with DataBindingUtil.getDefaultComponent(), so all routes
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_app_update,
 * which construct the binding that fills these final fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velbevo.meipinxiu.R;

@SuppressWarnings("unchecked")
public abstract class DialogAppUpdateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  /**
   * Separate from progress. Nothing in this class keeps the text and the indicator in step, so
   * callers must update both.
   */
  @NonNull
  public final TextView percent;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialButton sure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView versionName;

  /**
   * The argument order has to match the order the layout's binding maps the views. Swapping two
   * views of the same type, such as the three TextViews, would compile and then bind the wrong
   * view.
   */
  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView percent, LinearProgressIndicator progress, MaterialButton sure,
      TextView tvContent, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.percent = percent;
    this.progress = progress;
    this.sure = sure;
    this.tvContent = tvContent;
    this.versionName = versionName;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to true adds the tree to root. The binding is returned either way, and
    // getRoot() gives the layout's top view.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view has no layout parameters until something attaches it.
    // That matters for a dialog, which sets the content view itself.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_app_update, or the cast to this type fails.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}
