/*
 * Holds the views of the footer_goods_send layout: close and send MaterialButtons, a horizontal
 * Guideline, a ShapeableImageView, and name and price TextViews. Static inflate methods create the
 * tree from R.layout.footer_goods_send, and bind wraps one that exists already. The forms without
 * a component add DataBindingUtil.getDefaultComponent() and reach ViewDataBinding, whose binding
 * for this layout, FooterGoodsSendBindingImpl, locates the six views and hands them to the
 * constructor here.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;

@SuppressWarnings("unchecked")
public abstract class FooterGoodsSendBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton close;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It is exposed so code can move the
   * line other views are positioned against.
   */
  @NonNull
  public final Guideline horGuide;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialButton send;

  /**
   * FooterGoodsSendBindingImpl passes bindings[5], [1], [2], [3], [4] and [6] in this order. Since
   * close and send share a type, swapping them would still compile but bind each button to the
   * other's field.
   */
  protected FooterGoodsSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton close, Guideline horGuide, ShapeableImageView image, TextView name,
      TextView price, MaterialButton send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.horGuide = horGuide;
    this.image = image;
    this.name = name;
    this.price = price;
    this.send = send;
  }

  @NonNull
  public static FooterGoodsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until one is set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterGoodsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout parameters. attachToRoot true also adds the footer to
    // it.
    return ViewDataBinding.<FooterGoodsSendBinding>inflateInternal(inflater, R.layout.footer_goods_send, root, attachToRoot, component);
  }

  @NonNull
  public static FooterGoodsSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterGoodsSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The footer is inflated detached, so the caller must attach getRoot(), for example as a list
    // footer.
    return ViewDataBinding.<FooterGoodsSendBinding>inflateInternal(inflater, R.layout.footer_goods_send, null, false, component);
  }

  public static FooterGoodsSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterGoodsSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from footer_goods_send for this cast to succeed.
    return (FooterGoodsSendBinding)bind(component, view, R.layout.footer_goods_send);
  }
}
