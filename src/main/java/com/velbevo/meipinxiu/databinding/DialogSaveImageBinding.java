/*
 * Binds the dialog_save_image layout, which gives callers its cancel and save TextViews. inflate
 * creates the views from R.layout.dialog_save_image, and bind attaches to views inflated
 * elsewhere. Overloads without a component use DataBindingUtil.getDefaultComponent() and pass
 * through to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
public abstract class DialogSaveImageBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  /**
   * Subclasses supply the two views already found in the tree. The final fields keep the same
   * instances for the binding's whole life.
   */
  protected DialogSaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.save = save;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null until
    // DataBindingUtil.setDefaultComponent is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true and a non-null root, the inflated tree is also
    // added to root.
    return ViewDataBinding.<DialogSaveImageBinding>inflateInternal(inflater, R.layout.dialog_save_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller owns placing getRoot() into a window or hierarchy.
    return ViewDataBinding.<DialogSaveImageBinding>inflateInternal(inflater, R.layout.dialog_save_image, null, false, component);
  }

  public static DialogSaveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from dialog_save_image yields this type. Other layouts produce a binding the
    // cast rejects.
    return (DialogSaveImageBinding)bind(component, view, R.layout.dialog_save_image);
  }
}
