/*
 * Gives typed access to the two views of the reserve-live layout: a RecyclerView and the
 * SmartRefreshLayout that holds it. The static inflate methods build the view tree from
 * R.layout.v2_activity_reserve_live, and bind wraps a tree that is already inflated. Both return a
 * concrete subclass that supplies the views to the protected constructor. The overloads without a
 * component pass DataBindingUtil's default component to the forms that take one.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public abstract class V2ActivityReserveLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The subclass finds both views in the inflated tree and hands them in. Because the fields are
   * final, each keeps pointing at the same view for the life of the binding.
   */
  protected V2ActivityReserveLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static V2ActivityReserveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set as default in DataBindingUtil, so callers that have no component
    // of their own get the shared one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityReserveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
    // layout params, and the caller adds the view later.
    return ViewDataBinding.<V2ActivityReserveLiveBinding>inflateInternal(inflater, R.layout.v2_activity_reserve_live, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityReserveLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityReserveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is left detached,
    // so the caller must attach it, for example through setContentView.
    return ViewDataBinding.<V2ActivityReserveLiveBinding>inflateInternal(inflater, R.layout.v2_activity_reserve_live, null, false, component);
  }

  public static V2ActivityReserveLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityReserveLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a v2_activity_reserve_live tree. Otherwise the lookup by layout
    // id does not yield this binding type and the cast cannot hold.
    return (V2ActivityReserveLiveBinding)bind(component, view, R.layout.v2_activity_reserve_live);
  }
}
