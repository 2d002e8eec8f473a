/*
 * Binds a reusable list screen from the common_refresh layout: a RecyclerView inside a
 * SmartRefreshLayout, a RelativeLayout field named rootRl, and an EmptyView field named state.
 * Static inflate methods create the tree, and bind methods wrap an existing one. Both routes
 * resolve to ViewDataBinding calls keyed by R.layout.common_refresh, with
 * DataBindingUtil.getDefaultComponent() filling in the component when the caller gives none.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

@SuppressWarnings("unchecked")
public abstract class CommonRefreshBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * In CommonRefreshBindingImpl this view comes from bindings[1], a child of the
   * SmartRefreshLayout, which is the root.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final EmptyView state;

  /**
   * Takes the four views in the order the layout's binding maps them. Subclasses pass 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected CommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh, RelativeLayout rootRl, EmptyView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
    this.rootRl = rootRl;
    this.state = state;
  }

  @NonNull
  public static CommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view. Callers reach the inflated tree through getRoot().
    return ViewDataBinding.<CommonRefreshBinding>inflateInternal(inflater, R.layout.common_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<CommonRefreshBinding>inflateInternal(inflater, R.layout.common_refresh, null, false, component);
  }

  public static CommonRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from common_refresh. A view from any other layout yields a
    // different binding class.
    return (CommonRefreshBinding)bind(component, view, R.layout.common_refresh);
  }
}
