/*
 * Exposes the twenty views of the reward order detail layout as final, non-null fields: thirteen
 * TextViews, one ShapeableImageView, two LinearLayouts and four MaterialButtons. Callers get an
 * instance through inflate, which builds the tree from R.layout.v2_activity_reward_order_detail,
 * or through bind, which wraps an existing tree. Either way a concrete subclass locates each view
 * and passes it to the protected constructor. The overloads without a component route to the
 * deprecated forms with DataBindingUtil's default component.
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

public abstract class V2ActivityRewardOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressArea;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton notify;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final LinearLayout receiveLl;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView rewardTime;

  @NonNull
  public final LinearLayout sendLl;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t5;

  @NonNull
  public final MaterialButton wuliu;

  /**
   * Views arrive in alphabetical order of the field names, not in layout order. A subclass must
   * therefore pass each view in its matching slot. Swapping two TextView arguments would still
   * compile but would wire a field to the wrong view.
   */
  protected V2ActivityRewardOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressArea, TextView addressName, TextView addressPhone,
      MaterialButton confirm, MaterialButton delete, ShapeableImageView image, TextView name,
      MaterialButton notify, TextView orderNum, TextView orderTime, LinearLayout receiveLl,
      TextView receiveTime, TextView remark, TextView rewardTime, LinearLayout sendLl,
      TextView sendTime, TextView t1, TextView t3, TextView t5, MaterialButton wuliu) {
    // _localFieldCount tells the base class how many observable fields it tracks. The Impl passes
    // 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressArea = addressArea;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.confirm = confirm;
    this.delete = delete;
    this.image = image;
    this.name = name;
    this.notify = notify;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.receiveLl = receiveLl;
    this.receiveTime = receiveTime;
    this.remark = remark;
    this.rewardTime = rewardTime;
    this.sendLl = sendLl;
    this.sendTime = sendTime;
    this.t1 = t1;
    this.t3 = t3;
    this.t5 = t5;
    this.wuliu = wuliu;
  }

  @NonNull
  public static V2ActivityRewardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, so plain callers never deal with
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout params, and the caller attaches the view later.
    return ViewDataBinding.<V2ActivityRewardOrderDetailBinding>inflateInternal(inflater, R.layout.v2_activity_reward_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityRewardOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityRewardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built standalone without container layout
    // params, as an activity content view needs.
    return ViewDataBinding.<V2ActivityRewardOrderDetailBinding>inflateInternal(inflater, R.layout.v2_activity_reward_order_detail, null, false, component);
  }

  public static V2ActivityRewardOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityRewardOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a v2_activity_reward_order_detail tree for the lookup by that
    // layout id to return this binding type.
    return (V2ActivityRewardOrderDetailBinding)bind(component, view, R.layout.v2_activity_reward_order_detail);
  }
}
