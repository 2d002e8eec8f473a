/*
 * Wraps the order card layout: each entry point ends in bind, which looks up the seven child views
 * by id and passes them to the private constructor, so a returned instance holds non-null
 * references only. The inflate overloads build the view tree and then bind it. bind alone can wrap
 * a tree that already exists, as long as its root is a RelativeLayout.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.ylim.kit.R;

/**
 * 订单卡片 布局
 * {@link R.layout.yi_im_card_order}.
 */
public final class YiImCardOrderBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is never looked up by id; bind only casts the view
   * it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView title;

  private YiImCardOrderBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton close,
      @NonNull TextView orderNum, @NonNull TextView orderNumTv, @NonNull TextView orderState,
      @NonNull TextView orderStateTv, @NonNull MaterialButton send, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.orderNum = orderNum;
    this.orderNumTv = orderNumTv;
    this.orderState = orderState;
    this.orderStateTv = orderStateTv;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YiImCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiImCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because inflating with attach set to true would return the
    // parent instead of the layout root. Attaching is done by hand afterwards. When attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.yi_im_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YiImCardOrderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails and the block is left early the message
    // names that view. For example, with order_num absent, close was found and the message reports
    // order_num.
    int id;
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_state_tv;
      TextView orderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTv == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout, for example when
      // bind is given a child instead of the layout root.
      return new YiImCardOrderBinding((RelativeLayout) rootView, close, orderNum, orderNumTv,
          orderState, orderStateTv, send, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
