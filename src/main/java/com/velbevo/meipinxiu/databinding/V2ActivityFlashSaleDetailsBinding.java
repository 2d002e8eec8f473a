/*
 * Gives typed access to eleven id-carrying views of v2_activity_flash_sale_details: two
 * MaterialButtons, an ImageView, three TextViews, two LinearLayouts, a SwipeRecyclerView, a
 * SmartRefreshLayout and a TabLayout. The views are captured once as final fields when a subclass
 * calls the constructor. Callers obtain an instance through the static inflate overloads, which
 * build the tree from that layout, or through the bind overloads, which wrap an existing root. All
 * of these delegate to ViewDataBinding, and the non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class V2ActivityFlashSaleDetailsBinding extends ViewDataBinding {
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
   * Several parameters share a type, such as the two MaterialButtons, two LinearLayouts and three
   * TextViews. Swapping two of them still compiles but wires a field to the wrong view, so callers
   * must keep this exact order.
   */
  protected V2ActivityFlashSaleDetailsBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static V2ActivityFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // params for the new root view.
    return ViewDataBinding.<V2ActivityFlashSaleDetailsBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_details, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root must be placed in a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<V2ActivityFlashSaleDetailsBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_details, null, false, component);
  }

  public static V2ActivityFlashSaleDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityFlashSaleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by this layout id, so the view should be the root of this layout
    // before the result is cast.
    return (V2ActivityFlashSaleDetailsBinding)bind(component, view, R.layout.v2_activity_flash_sale_details);
  }
}
