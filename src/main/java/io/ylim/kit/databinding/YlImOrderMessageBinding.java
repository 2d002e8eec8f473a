/*
 * Binds the yl_im_order_message layout, which has a MaterialCardView root with a MaterialButton
 * and five TextViews. inflate creates the card and hands its root to bind. bind finds the six
 * children by ID in a fixed order and passes them to the private constructor, and getRoot returns
 * the card. The first ID not found ends bind with a NullPointerException naming it, so bind never
 * returns a binding with a missing view.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.ylim.kit.R;

public final class YlImOrderMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton openDetail;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private YlImOrderMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton openDetail, @NonNull TextView orderNum, @NonNull TextView orderNumTv,
      @NonNull TextView orderState, @NonNull TextView orderStateTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.openDetail = openDetail;
    this.orderNum = orderNum;
    this.orderNumTv = orderNumTv;
    this.orderState = orderState;
    this.orderStateTv = orderStateTv;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.yl_im_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImOrderMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id left at the ID that failed.
    missingId: {
      id = R.id.open_detail;
      // The lookup's result is cast to MaterialButton on assignment, so a view of another type
      // under open_detail throws ClassCastException.
      MaterialButton openDetail = ViewBindings.findChildViewById(rootView, id);
      if (openDetail == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // MaterialCardView.
      return new YlImOrderMessageBinding((MaterialCardView) rootView, openDetail, orderNum,
          orderNumTv, orderState, orderStateTv, title);
    }
    // If order_num and title are both absent, the message names order_num because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
