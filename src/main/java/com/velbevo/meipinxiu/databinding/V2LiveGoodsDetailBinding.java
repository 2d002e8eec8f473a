/*
 * Holds typed references to the views of the v2_live_goods_detail layout, with one final field per
 * view that has an id: 55 fields in all. They include a NestedScrollView, three RecyclerViews, a
 * SquareViewPager, a ScaleRatingBar and a BridgeWebView, plus LinearLayout, TextView, FrameLayout
 * and ImageView fields. Every field is set once by the protected constructor, from arguments a
 * subclass supplies; V2LiveGoodsDetailBindingImpl in this document is one. Outside subclasses,
 * instances come from the static inflate and bind methods. These add DataBindingUtil's default
 * component where none is given and delegate to ViewDataBinding.inflateInternal or bind with
 * R.layout.v2_live_goods_detail.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.square.SquareViewPager;

/**
 * No bindable variables or expressions are declared, so an instance only holds the view fields
 * below.
 */
public abstract class V2LiveGoodsDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings[18], the slot the subclass registers for R.id.discount_price_tv; fields
   * are ordered by name, while slot numbers follow the subclass's id table.
   */
  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Filled from bindings[54], one of the last slots, even though it is the third field.
   */
  @NonNull
  public final ImageView ivBacks;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBaozhang;

  @NonNull
  public final LinearLayout llCanshu;

  @NonNull
  public final LinearLayout llGuige;

  @NonNull
  public final LinearLayout llHuodong;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final LinearLayout llMorePindan;

  @NonNull
  public final LinearLayout llMorePingjia;

  @NonNull
  public final LinearLayout llMoreZuhe;

  @NonNull
  public final LinearLayout llPindan;

  @NonNull
  public final LinearLayout llPingjia;

  @NonNull
  public final LinearLayout llShop;

  /**
   * Filled from bindings[55], the highest slot in the subclass's table.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llXiangqing;

  @NonNull
  public final LinearLayout llZuhe;

  @NonNull
  public final RecyclerView recyclerViewPindan;

  @NonNull
  public final RecyclerView recyclerViewPing;

  @NonNull
  public final RecyclerView recyclerViewZuhe;

  /**
   * Filled from bindings[1], the first slot after the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shopCertLl;

  @NonNull
  public final ScaleRatingBar starShangpin;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBaozhang;

  @NonNull
  public final TextView tvCanshu;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFanjifen;

  @NonNull
  public final TextView tvGuanzhuliang;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvHaopingdu;

  @NonNull
  public final TextView tvHuodong;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvManjian;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPingNum;

  @NonNull
  public final TextView tvPingfen;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduceName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvYunfei;

  @NonNull
  public final TextView unitStart;

  /**
   * Filled from bindings[4] and cast to SquareViewPager; a view of another class under that id
   * would fail the cast in the subclass.
   */
  @NonNull
  public final SquareViewPager viewPager;

  /**
   * Filled from bindings[53] and passed as the last constructor argument.
   */
  @NonNull
  public final BridgeWebView wvRecharge;

  /**
   * Parameters follow the field name order, not the slot order. The subclass therefore passes
   * bindings[18] first as discountPriceTv and bindings[53] last as wvRecharge. With 38 arguments
   * of type LinearLayout or TextView, swapping two of the same type still compiles but makes those
   * fields refer to each other's views. Adding a field means adding a parameter here and a
   * matching cast in the subclass at the same position.
   */
  protected V2LiveGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountPriceTv, FrameLayout flTop, ImageView ivBacks, ImageView ivShopLogo,
      LinearLayout ll1, LinearLayout ll2, LinearLayout llActive, LinearLayout llAddress,
      LinearLayout llBaozhang, LinearLayout llCanshu, LinearLayout llGuige, LinearLayout llHuodong,
      LinearLayout llInfo, LinearLayout llMax, LinearLayout llMorePindan,
      LinearLayout llMorePingjia, LinearLayout llMoreZuhe, LinearLayout llPindan,
      LinearLayout llPingjia, LinearLayout llShop, LinearLayout llTab, LinearLayout llXiangqing,
      LinearLayout llZuhe, RecyclerView recyclerViewPindan, RecyclerView recyclerViewPing,
      RecyclerView recyclerViewZuhe, NestedScrollView scrollView, LinearLayout shopCertLl,
      ScaleRatingBar starShangpin, TextView tvAddress, TextView tvAll, TextView tvBaozhang,
      TextView tvCanshu, TextView tvCity, TextView tvContent, TextView tvFanjifen,
      TextView tvGuanzhuliang, TextView tvGuige, TextView tvHaopingdu, TextView tvHuodong,
      TextView tvLook, TextView tvManjian, TextView tvMaxPrice, TextView tvNum,
      TextView tvOldPrice, TextView tvPingNum, TextView tvPingfen, TextView tvPos,
      TextView tvPrice, TextView tvProduceName, TextView tvShopName, TextView tvYunfei,
      TextView unitStart, SquareViewPager viewPager, BridgeWebView wvRecharge) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPriceTv = discountPriceTv;
    this.flTop = flTop;
    this.ivBacks = ivBacks;
    this.ivShopLogo = ivShopLogo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llActive = llActive;
    this.llAddress = llAddress;
    this.llBaozhang = llBaozhang;
    this.llCanshu = llCanshu;
    this.llGuige = llGuige;
    this.llHuodong = llHuodong;
    this.llInfo = llInfo;
    this.llMax = llMax;
    this.llMorePindan = llMorePindan;
    this.llMorePingjia = llMorePingjia;
    this.llMoreZuhe = llMoreZuhe;
    this.llPindan = llPindan;
    this.llPingjia = llPingjia;
    this.llShop = llShop;
    this.llTab = llTab;
    this.llXiangqing = llXiangqing;
    this.llZuhe = llZuhe;
    this.recyclerViewPindan = recyclerViewPindan;
    this.recyclerViewPing = recyclerViewPing;
    this.recyclerViewZuhe = recyclerViewZuhe;
    this.scrollView = scrollView;
    this.shopCertLl = shopCertLl;
    this.starShangpin = starShangpin;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvBaozhang = tvBaozhang;
    this.tvCanshu = tvCanshu;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvFanjifen = tvFanjifen;
    this.tvGuanzhuliang = tvGuanzhuliang;
    this.tvGuige = tvGuige;
    this.tvHaopingdu = tvHaopingdu;
    this.tvHuodong = tvHuodong;
    this.tvLook = tvLook;
    this.tvManjian = tvManjian;
    this.tvMaxPrice = tvMaxPrice;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPingNum = tvPingNum;
    this.tvPingfen = tvPingfen;
    this.tvPos = tvPos;
    this.tvPrice = tvPrice;
    this.tvProduceName = tvProduceName;
    this.tvShopName = tvShopName;
    this.tvYunfei = tvYunfei;
    this.unitStart = unitStart;
    this.viewPager = viewPager;
    this.wvRecharge = wvRecharge;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static V2LiveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2LiveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding for this layout
    // cast to this type.
    return ViewDataBinding.<V2LiveGoodsDetailBinding>inflateInternal(inflater, R.layout.v2_live_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a container.
   */
  @NonNull
  public static V2LiveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2LiveGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2LiveGoodsDetailBinding>inflateInternal(inflater, R.layout.v2_live_goods_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from v2_live_goods_detail instead of inflating again; the cast
   * in the overload below assumes that layout.
   */
  @NonNull
  public static V2LiveGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2LiveGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2LiveGoodsDetailBinding)bind(component, view, R.layout.v2_live_goods_detail);
  }
}
