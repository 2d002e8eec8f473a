/*
 * Exposes the views of the goods detail layout as final fields, set once by the concrete binding.
 * Static inflate methods inflate R.layout.v2_fragment_goods_detail and wrap it in that binding,
 * and bind attaches a binding to a view tree already inflated from the same layout. The overloads
 * without a component parameter delegate to the deprecated overloads with DataBindingUtil's
 * default component, so both paths end in the same ViewDataBinding helpers.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;

/**
 * Fifteen view fields, all non-null; the subclass supplies each one from its id lookup.
 */
public abstract class V2FragmentGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBacks;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llNoBg;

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
  public final TextView tvAddcar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGuang;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvShop;

  /**
   * Parameters follow the field order. The subclass maps its bindings indexes to them, so adding a
   * view means changing both this signature and the subclass's call.
   */
  protected V2FragmentGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBacks, ImageView ivBg, LinearLayout llNoBg,
      LinearLayout llTab, SwipeRecyclerView recycleView, SmartRefreshLayout refreshLayout,
      LinearLayout snackLayout, TabLayout tabLayout, TextView tvAddcar, TextView tvBuy,
      TextView tvCollect, TextView tvContent, TextView tvGuang, TextView tvKefu, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBacks = ivBacks;
    this.ivBg = ivBg;
    this.llNoBg = llNoBg;
    this.llTab = llTab;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.snackLayout = snackLayout;
    this.tabLayout = tabLayout;
    this.tvAddcar = tvAddcar;
    this.tvBuy = tvBuy;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvGuang = tvGuang;
    this.tvKefu = tvKefu;
    this.tvShop = tvShop;
  }

  /**
   * When attachToRoot is true the result is already a child of root; otherwise root may be null
   * and is used only for layout parameters.
   */
  @NonNull
  public static V2FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.v2_fragment_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment: the returned binding's root is free-standing until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static V2FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.v2_fragment_goods_detail, null, false, component);
  }

  public static V2FragmentGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only for a view inflated from v2_fragment_goods_detail, because the layout id passed
   * here selects the binding type that is cast.
   */
  @Deprecated
  public static V2FragmentGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2FragmentGoodsDetailBinding)bind(component, view, R.layout.v2_fragment_goods_detail);
  }
}
