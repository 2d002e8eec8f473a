/*
 * Gives typed access to three views of the reward record layout: an EmptyView, a RecyclerView and
 * a SmartRefreshLayout. inflate builds the tree from R.layout.v2_activity_reward_record, and bind
 * wraps a tree that is already inflated. In both cases a concrete subclass locates the views and
 * hands them to the protected constructor. The overloads without a component fill in
 * DataBindingUtil's default component.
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
import com.velbevo.meipinxiu.widget.empty.EmptyView;

public abstract class V2ActivityRewardRecordBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Parameters follow alphabetical field order. Passing them out of order would compile, since the
   * types differ only partly, but would fail or mislabel views at runtime.
   */
  protected V2ActivityRewardRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView empty, RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static V2ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<V2ActivityRewardRecordBinding>inflateInternal(inflater, R.layout.v2_activity_reward_record, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the result is a standalone tree that the caller must
    // place, for example with setContentView.
    return ViewDataBinding.<V2ActivityRewardRecordBinding>inflateInternal(inflater, R.layout.v2_activity_reward_record, null, false, component);
  }

  public static V2ActivityRewardRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityRewardRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a v2_activity_reward_record tree, or the result will not be
    // this binding type.
    return (V2ActivityRewardRecordBinding)bind(component, view, R.layout.v2_activity_reward_record);
  }
}
