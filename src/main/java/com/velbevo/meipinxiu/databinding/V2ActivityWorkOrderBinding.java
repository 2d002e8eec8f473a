/*
 * Wraps the v2_activity_work_order layout in a typed holder whose final fields point straight at
 * its submit button, two text inputs and upload picker. The inflate overloads build a fresh view
 * tree plus holder from that layout, while the bind overloads wrap a view tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to the overload that takes one, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.upload.UploadSelectView;

public abstract class V2ActivityWorkOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton commit;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final UploadSelectView upload;

  /**
   * Called only by a concrete subclass, which supplies the view references; because the fields are
   * final, they stay fixed for the life of this holder.
   */
  protected V2ActivityWorkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton commit, EditText et, EditText phoneEt, UploadSelectView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.et = et;
    this.phoneEt = phoneEt;
    this.upload = upload;
  }

  @NonNull
  public static V2ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, with no layout params
    // taken from any container.
    return ViewDataBinding.<V2ActivityWorkOrderBinding>inflateInternal(inflater, R.layout.v2_activity_work_order, null, false, component);
  }

  @NonNull
  public static V2ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is non-null it supplies the root's layout params; attachToParent decides whether
    // the root is also added to it.
    return ViewDataBinding.<V2ActivityWorkOrderBinding>inflateInternal(inflater, R.layout.v2_activity_work_order, parent, attachToParent, component);
  }

  public static V2ActivityWorkOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityWorkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v2_activity_work_order, since that layout id is
    // what is passed to the library's bind.
    return (V2ActivityWorkOrderBinding)bind(component, view, R.layout.v2_activity_work_order);
  }
}
