/*
 * Wraps the v2_fragment_customer_message_list layout in a typed holder for a message list screen.
 * It holds final references to a clear label, a notification banner with open and close controls,
 * an error tip, a swipeable RecyclerView inside a SmartRefreshLayout, and an EmptyView named
 * state. The inflate overloads create the views and holder together, and the bind overloads wrap
 * views that already exist. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

import io.ylim.kit.widget.TipErrorView;

public abstract class V2FragmentCustomerMessageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView closeNotification;

  @NonNull
  public final TipErrorView errorTip;

  @NonNull
  public final LinearLayout notificationLl;

  @NonNull
  public final MaterialButton openNotification;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EmptyView state;

  /**
   * Parameters follow the fields' alphabetical order, and a concrete subclass must pass its views
   * in exactly this order. Here every type is distinct, so a misordered argument fails to compile
   * instead of wiring the wrong view.
   */
  protected V2FragmentCustomerMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clear, ImageView closeNotification, TipErrorView errorTip,
      LinearLayout notificationLl, MaterialButton openNotification, SwipeRecyclerView recycler,
      SmartRefreshLayout refresh, EmptyView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.closeNotification = closeNotification;
    this.errorTip = errorTip;
    this.notificationLl = notificationLl;
    this.openNotification = openNotification;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @NonNull
  public static V2FragmentCustomerMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentCustomerMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToParent false, so the caller decides where the
    // root goes and supplies its layout params.
    return ViewDataBinding.<V2FragmentCustomerMessageListBinding>inflateInternal(inflater, R.layout.v2_fragment_customer_message_list, null, false, component);
  }

  @NonNull
  public static V2FragmentCustomerMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentCustomerMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a fragment supplies its container as parent, the root takes that container's layout
    // params, and attachToParent true also adds it. A caller that adds the returned view itself
    // would pass false.
    return ViewDataBinding.<V2FragmentCustomerMessageListBinding>inflateInternal(inflater, R.layout.v2_fragment_customer_message_list, parent, attachToParent, component);
  }

  public static V2FragmentCustomerMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2FragmentCustomerMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only if the view came from v2_fragment_customer_message_list, since that
    // is the layout id handed to the library's bind.
    return (V2FragmentCustomerMessageListBinding)bind(component, view, R.layout.v2_fragment_customer_message_list);
  }
}
