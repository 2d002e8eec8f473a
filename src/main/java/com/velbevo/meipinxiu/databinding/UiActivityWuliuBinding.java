/*
 * Exposes five views of the ui_activity_wuliu layout: two TextViews, a LinearLayout and two
 * separate RecyclerViews. Static factories inflate that layout or bind an already inflated view.
 * Each inflate overload reaches ViewDataBinding.inflateInternal with R.layout.ui_activity_wuliu,
 * and the shorter ones supply DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it receives, in alphabetical parameter order.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;

public abstract class UiActivityWuliuBinding extends ViewDataBinding {
  /**
   * A plain TextView here, unlike the EmptyView of the same name in other layouts.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final TextView msg;

  /**
   * One of two lists in this layout; recyclerView and wuliuRecycler each need their own adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView wuliuRecycler;

  /**
   * Argument order is alphabetical by field name, so both RecyclerViews are passed in the order
   * recyclerView, then wuliuRecycler.
   */
  protected UiActivityWuliuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, LinearLayout infoLl, TextView msg, RecyclerView recyclerView,
      RecyclerView wuliuRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.infoLl = infoLl;
    this.msg = msg;
    this.recyclerView = recyclerView;
    this.wuliuRecycler = wuliuRecycler;
  }

  @NonNull
  public static UiActivityWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends layout parameters but the caller still attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.ui_activity_wuliu, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static UiActivityWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiActivityWuliuBinding>inflateInternal(inflater, R.layout.ui_activity_wuliu, root, attachToRoot, component);
  }

  @NonNull
  public static UiActivityWuliuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the returned root has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.ui_activity_wuliu, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static UiActivityWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UiActivityWuliuBinding>inflateInternal(inflater, R.layout.ui_activity_wuliu, null, false, component);
  }

  public static UiActivityWuliuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UiActivityWuliuBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from ui_activity_wuliu; the library resolves the binding type
    // from that layout id before this cast.
    return (UiActivityWuliuBinding)bind(component, view, R.layout.ui_activity_wuliu);
  }
}
