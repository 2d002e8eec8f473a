/*
 * Gives typed access to the sixteen views of the reward submit order layout: twelve TextViews, two
 * LinearLayouts, one ShapeableImageView and one MaterialButton. inflate builds the tree from
 * R.layout.v2_activity_reward_submit_order, and bind wraps an existing one. A concrete subclass
 * finds each view and passes it to the protected constructor. The overloads without a component
 * hand DataBindingUtil's default component to the deprecated forms.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;

public abstract class V2ActivityRewardSubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressArea;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView rewardTime;

  @NonNull
  public final MaterialButton submitOrder;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  /**
   * The view arguments follow alphabetical order of the field names. A subclass has to match each
   * slot exactly, because the many TextView parameters would accept a misplaced view without a
   * compile error.
   */
  protected V2ActivityRewardSubmitOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressArea, LinearLayout addressLl, TextView addressName,
      TextView addressPhone, ShapeableImageView image, TextView name, TextView orderNum,
      TextView orderTime, TextView remark, LinearLayout remarkLl, TextView rewardTime,
      MaterialButton submitOrder, TextView t1, TextView t3, TextView t4, TextView t5) {
    // _localFieldCount is the number of observed fields the base class tracks. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressArea = addressArea;
    this.addressLl = addressLl;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.image = image;
    this.name = name;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.remark = remark;
    this.remarkLl = remarkLl;
    this.rewardTime = rewardTime;
    this.submitOrder = submitOrder;
    this.t1 = t1;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
  }

  @NonNull
  public static V2ActivityRewardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that do not have one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only lends layout
    // params.
    return ViewDataBinding.<V2ActivityRewardSubmitOrderBinding>inflateInternal(inflater, R.layout.v2_activity_reward_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityRewardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the tree unattached and without container params, ready for
    // setContentView.
    return ViewDataBinding.<V2ActivityRewardSubmitOrderBinding>inflateInternal(inflater, R.layout.v2_activity_reward_submit_order, null, false, component);
  }

  public static V2ActivityRewardSubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityRewardSubmitOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a v2_activity_reward_submit_order tree.
    return (V2ActivityRewardSubmitOrderBinding)bind(component, view, R.layout.v2_activity_reward_submit_order);
  }
}
