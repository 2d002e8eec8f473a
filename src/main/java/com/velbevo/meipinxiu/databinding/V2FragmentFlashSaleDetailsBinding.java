/*
 * Gives typed access to the views of the flash sale details layout. The view fields are filled in
 * once by the concrete Impl subclass when the layout is inflated or bound. Callers get an instance
 * from one of the static inflate methods, which inflate the layout resource and wrap it. They can
 * also use bind, which wraps a view tree already inflated from that layout. The overloads without
 * a component argument forward to the deprecated ones and pass DataBindingUtil's default
 * component.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;

/**
 * Abstract so that the subclass decides how each view is located; every field is final and set
 * exactly once in the constructor.
 */
public abstract class V2FragmentFlashSaleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addCar;

  @NonNull
  public final MaterialButton buy;

  @NonNull
  public final ImageView ivBacks;

  @NonNull
  public final TextView keFu;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SwipeRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout snackLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvShop;

  /**
   * Stores the views handed in by the subclass in declaration order. _localFieldCount goes to
   * ViewDataBinding, and the Impl passes 0 because it tracks no observable fields.
   */
  protected V2FragmentFlashSaleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addCar, MaterialButton buy, ImageView ivBacks,
      TextView keFu, LinearLayout llTab, SwipeRecyclerView recycleView,
      SmartRefreshLayout refreshLayout, LinearLayout snackLayout, TabLayout tabLayout,
      TextView tvCollect, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCar = addCar;
    this.buy = buy;
    this.ivBacks = ivBacks;
    this.keFu = keFu;
    this.llTab = llTab;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.snackLayout = snackLayout;
    this.tabLayout = tabLayout;
    this.tvCollect = tvCollect;
    this.tvShop = tvShop;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root, which may be
   * null, only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static V2FragmentFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.v2_fragment_flash_sale_details and returns the binding
   * created for its root. component may be null.
   */
  @NonNull
  @Deprecated
  public static V2FragmentFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FragmentFlashSaleDetailsBinding>inflateInternal(inflater, R.layout.v2_fragment_flash_sale_details, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static V2FragmentFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2FragmentFlashSaleDetailsBinding>inflateInternal(inflater, R.layout.v2_fragment_flash_sale_details, null, false, component);
  }

  public static V2FragmentFlashSaleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of this same layout, since the layout id is what
   * selects the binding class.
   */
  @Deprecated
  public static V2FragmentFlashSaleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (V2FragmentFlashSaleDetailsBinding)bind(component, view, R.layout.v2_fragment_flash_sale_details);
  }
}
