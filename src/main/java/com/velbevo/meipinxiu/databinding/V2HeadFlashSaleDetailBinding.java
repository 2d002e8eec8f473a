/*
 * Gives typed access to the views of the v2_head_flash_sale_detail layout. These include an image
 * pager, text fields named hour, minute and second, many price and shop text views, three
 * RecyclerViews, a rating bar and a BridgeWebView. Callers get an instance through the inflate or
 * bind factories, which pass the layout resource to ViewDataBinding. The concrete subclass then
 * locates each view and hands it to the protected constructor. The binding keeps no data beyond
 * these view references, so filling the views with content is left to whoever holds the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.square.SquareViewPager;

public abstract class V2HeadFlashSaleDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null by contract, so code
   * holding the binding can use the fields without lookups or null checks.
   */
  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView flashSalePrice;

  /**
   * hour, minute and second are three separate TextViews, so code that shows a time split across
   * them must update each one itself.
   */
  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivShopcar;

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

  @NonNull
  public final LinearLayout llXiangqing;

  @NonNull
  public final LinearLayout llZuhe;

  @NonNull
  public final TextView minute;

  /**
   * This class sets no adapter or layout manager on the three RecyclerView fields, and a
   * RecyclerView shows no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewPindan;

  @NonNull
  public final RecyclerView recyclerViewPing;

  @NonNull
  public final RecyclerView recyclerViewZuhe;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout shopCertLl;

  /**
   * The rating bar comes from the xui library, and nothing here sets its value.
   */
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

  /**
   * viewPager is the app's own SquareViewPager and wvRecharge is a BridgeWebView from the jsbridge
   * library; both stay in their inflated state until other code configures them.
   */
  @NonNull
  public final SquareViewPager viewPager;

  @NonNull
  public final BridgeWebView wvRecharge;

  /**
   * Parameter order must match the order in which the concrete subclass casts entries of its
   * bindings array. A mismatch would put a view into the wrong field, and since many parameters
   * share a type such as TextView or LinearLayout, the compiler would not catch it.
   */
  protected V2HeadFlashSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountPriceTv, FrameLayout flTop, TextView flashSalePrice, TextView hour,
      ImageView ivBack, ImageView ivShare, ImageView ivShopLogo, ImageView ivShopcar,
      LinearLayout ll1, LinearLayout ll2, LinearLayout llActive, LinearLayout llAddress,
      LinearLayout llBaozhang, LinearLayout llCanshu, LinearLayout llGuige, LinearLayout llHuodong,
      LinearLayout llInfo, LinearLayout llMorePindan, LinearLayout llMorePingjia,
      LinearLayout llMoreZuhe, LinearLayout llPindan, LinearLayout llPingjia, LinearLayout llShop,
      LinearLayout llXiangqing, LinearLayout llZuhe, TextView minute,
      RecyclerView recyclerViewPindan, RecyclerView recyclerViewPing, RecyclerView recyclerViewZuhe,
      TextView second, LinearLayout shopCertLl, ScaleRatingBar starShangpin, TextView tvAddress,
      TextView tvAll, TextView tvBaozhang, TextView tvCanshu, TextView tvCity, TextView tvContent,
      TextView tvFanjifen, TextView tvGuanzhuliang, TextView tvGuige, TextView tvHaopingdu,
      TextView tvHuodong, TextView tvLook, TextView tvManjian, TextView tvNum, TextView tvOldPrice,
      TextView tvPingNum, TextView tvPingfen, TextView tvPos, TextView tvPrice,
      TextView tvProduceName, TextView tvShopName, TextView tvYunfei, SquareViewPager viewPager,
      BridgeWebView wvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPriceTv = discountPriceTv;
    this.flTop = flTop;
    this.flashSalePrice = flashSalePrice;
    this.hour = hour;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivShopLogo = ivShopLogo;
    this.ivShopcar = ivShopcar;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llActive = llActive;
    this.llAddress = llAddress;
    this.llBaozhang = llBaozhang;
    this.llCanshu = llCanshu;
    this.llGuige = llGuige;
    this.llHuodong = llHuodong;
    this.llInfo = llInfo;
    this.llMorePindan = llMorePindan;
    this.llMorePingjia = llMorePingjia;
    this.llMoreZuhe = llMoreZuhe;
    this.llPindan = llPindan;
    this.llPingjia = llPingjia;
    this.llShop = llShop;
    this.llXiangqing = llXiangqing;
    this.llZuhe = llZuhe;
    this.minute = minute;
    this.recyclerViewPindan = recyclerViewPindan;
    this.recyclerViewPing = recyclerViewPing;
    this.recyclerViewZuhe = recyclerViewZuhe;
    this.second = second;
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
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPingNum = tvPingNum;
    this.tvPingfen = tvPingfen;
    this.tvPos = tvPos;
    this.tvPrice = tvPrice;
    this.tvProduceName = tvProduceName;
    this.tvShopName = tvShopName;
    this.tvYunfei = tvYunfei;
    this.viewPager = viewPager;
    this.wvRecharge = wvRecharge;
  }

  @NonNull
  public static V2HeadFlashSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadFlashSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the matching
    // binding. When attachToRoot is false and root is non-null, root only supplies layout params.
    // When attachToRoot is true, the binding still wraps the layout's own top view, not root.
    return ViewDataBinding.<V2HeadFlashSaleDetailBinding>inflateInternal(inflater, R.layout.v2_head_flash_sale_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V2HeadFlashSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2HeadFlashSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is left detached.
    return ViewDataBinding.<V2HeadFlashSaleDetailBinding>inflateInternal(inflater, R.layout.v2_head_flash_sale_detail, null, false, component);
  }

  public static V2HeadFlashSaleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2HeadFlashSaleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from v2_head_flash_sale_detail; a binding for any other
    // layout would fail the cast.
    return (V2HeadFlashSaleDetailBinding)bind(component, view, R.layout.v2_head_flash_sale_detail);
  }
}
