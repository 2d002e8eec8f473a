/*
 * Gives typed access to twenty-four id-carrying views of v2_activity_flash_sale_submit: five
 * ImageViews, seven LinearLayouts, a RecyclerView and eleven TextViews. All of them are stored in
 * final fields assigned once by the constructor, which a subclass calls with the views it found.
 * Callers obtain an instance through the static inflate overloads, which build the tree from the
 * layout, or through the bind overloads, which wrap an existing root. Each path delegates to
 * ViewDataBinding, and the non-deprecated overloads use DataBindingUtil.getDefaultComponent() as
 * the component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;

public abstract class V2ActivityFlashSaleSubmitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivYinlian;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llPayJifen;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llYinlian;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayYue;

  @NonNull
  public final TextView tvShijiJifen;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvYue;

  /**
   * The parameters are grouped by type and then ordered by name, many of them sharing a type, such
   * as the seven LinearLayouts and eleven TextViews. Swapping two same-typed arguments still
   * compiles but points a field at the wrong view, so callers must keep this exact order.
   */
  protected V2ActivityFlashSaleSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlipay, ImageView ivEdit, ImageView ivWallet, ImageView ivWx,
      ImageView ivYinlian, LinearLayout llAddress, LinearLayout llAlipay,
      LinearLayout llNoAddress, LinearLayout llPayJifen, LinearLayout llWallet, LinearLayout llWx,
      LinearLayout llYinlian, RecyclerView recyclerView, TextView tvAddress, TextView tvAllNum,
      TextView tvAllPrice, TextView tvArea, TextView tvName, TextView tvPayPrice,
      TextView tvPayYue, TextView tvShijiJifen, TextView tvSubmit, TextView tvTel,
      TextView tvYue) {
    // Hands the component, root and observable-field count to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivEdit = ivEdit;
    this.ivWallet = ivWallet;
    this.ivWx = ivWx;
    this.ivYinlian = ivYinlian;
    this.llAddress = llAddress;
    this.llAlipay = llAlipay;
    this.llNoAddress = llNoAddress;
    this.llPayJifen = llPayJifen;
    this.llWallet = llWallet;
    this.llWx = llWx;
    this.llYinlian = llYinlian;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvAllNum = tvAllNum;
    this.tvAllPrice = tvAllPrice;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvPayPrice = tvPayPrice;
    this.tvPayYue = tvPayYue;
    this.tvShijiJifen = tvShijiJifen;
    this.tvSubmit = tvSubmit;
    this.tvTel = tvTel;
    this.tvYue = tvYue;
  }

  @NonNull
  public static V2ActivityFlashSaleSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the new root view.
    return ViewDataBinding.<V2ActivityFlashSaleSubmitBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_submit, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityFlashSaleSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityFlashSaleSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached.
    return ViewDataBinding.<V2ActivityFlashSaleSubmitBinding>inflateInternal(inflater, R.layout.v2_activity_flash_sale_submit, null, false, component);
  }

  public static V2ActivityFlashSaleSubmitBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityFlashSaleSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by this layout id, so the view should be the root of a
    // v2_activity_flash_sale_submit inflation before the result is cast to this type.
    return (V2ActivityFlashSaleSubmitBinding)bind(component, view, R.layout.v2_activity_flash_sale_submit);
  }
}
