/*
 * Exposes thirteen views of the live_head_shop_car_hot_sale layout as typed, non-null fields,
 * including a ShapeableImageView, an AbcNumItalicText, a label RecyclerView and several TextViews.
 * Static inflate factories funnel into ViewDataBinding.inflateInternal with that layout id. The
 * bind factories attach to a view already inflated from it. The constructor only stores the views
 * it is given, in parameter order.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.widgets.text.AbcNumItalicText;

public abstract class LiveHeadShopCarHotSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCar;

  @NonNull
  public final LinearLayout btnLl;

  /**
   * An AbcNumItalicText rather than a plain TextView, so its own text handling applies to whatever
   * is set here.
   */
  @NonNull
  public final AbcNumItalicText count;

  @NonNull
  public final LinearLayout countLl;

  @NonNull
  public final TextView goShop;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final FrameLayout labelFl;

  /**
   * A nested list inside labelFl; it needs its own adapter, separate from any list that hosts this
   * layout.
   */
  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final RelativeLayout layerRl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payNumber;

  @NonNull
  public final TextView price;

  /**
   * The layout's outermost FrameLayout. Inside the constructor, the parameter root is this view,
   * while _root is the View handed to the base class.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Parameters are alphabetical by field name, so each caller must match that order rather than
   * the order of views in the layout.
   */
  protected LiveHeadShopCarHotSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCar, LinearLayout btnLl, AbcNumItalicText count,
      LinearLayout countLl, TextView goShop, ShapeableImageView head, FrameLayout labelFl,
      RecyclerView labelRecycler, RelativeLayout layerRl, TextView name, TextView payNumber,
      TextView price, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCar = addCar;
    this.btnLl = btnLl;
    this.count = count;
    this.countLl = countLl;
    this.goShop = goShop;
    this.head = head;
    this.labelFl = labelFl;
    this.labelRecycler = labelRecycler;
    this.layerRl = layerRl;
    this.name = name;
    this.payNumber = payNumber;
    this.price = price;
    this.root = root;
  }

  @NonNull
  public static LiveHeadShopCarHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent ViewGroup, not the root field; with attachToRoot true the new tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.live_head_shop_car_hot_sale, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LiveHeadShopCarHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveHeadShopCarHotSaleBinding>inflateInternal(inflater, R.layout.live_head_shop_car_hot_sale, root, attachToRoot, component);
  }

  @NonNull
  public static LiveHeadShopCarHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller supplies placement when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.velbevo.meipinxiu.R.layout.live_head_shop_car_hot_sale, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LiveHeadShopCarHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveHeadShopCarHotSaleBinding>inflateInternal(inflater, R.layout.live_head_shop_car_hot_sale, null, false, component);
  }

  public static LiveHeadShopCarHotSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LiveHeadShopCarHotSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from live_head_shop_car_hot_sale, or the library's lookup by layout id
    // will not yield this type.
    return (LiveHeadShopCarHotSaleBinding)bind(component, view, R.layout.live_head_shop_car_hot_sale);
  }
}
