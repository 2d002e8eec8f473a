/*
 * Holds non-null references to the four views of the layout_refresh_list layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends up in ViewDataBinding.inflateInternal with R.layout.layout_refresh_list.
 * Both bind overloads pass the same id to the base bind. From that id the data binding library
 * picks the concrete instance, so callers never construct the class directly.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

public abstract class LayoutRefreshListBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementation fills it from slot 0, the same slot as its private root
   * reference, so both name one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  protected LayoutRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EmptyView empty, RecyclerView recycler,
      SmartRefreshLayout refresh) {
    // The local field count is zero in practice, since the implementation watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.layout_refresh_list, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.layout_refresh_list, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, null, false, component);
  }

  public static LayoutRefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_refresh_list; the cast relies on binding
    // lookup going by that layout id.
    return (LayoutRefreshListBinding)bind(component, view, R.layout.layout_refresh_list);
  }
}
