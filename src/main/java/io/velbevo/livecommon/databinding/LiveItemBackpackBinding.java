/*
 * Wraps the live_item_backpack layout: a RelativeLayout root with eight required children, made up
 * of two ShapeableImageViews, four TextViews and two LinearLayouts named normal_ll and select_ll.
 * inflate produces the tree, and bind looks up each child by id in a fixed order. It returns a
 * binding with all fields set, or a NullPointerException names the first id not found. Every field
 * points into the one tree returned by getRoot.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;

public final class LiveItemBackpackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView giftImage;

  @NonNull
  public final ShapeableImageView giftImage2;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftPrice2;

  @NonNull
  public final LinearLayout normalLl;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView sendGift;

  private LiveItemBackpackBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView giftImage, @NonNull ShapeableImageView giftImage2,
      @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull TextView giftPrice2,
      @NonNull LinearLayout normalLl, @NonNull LinearLayout selectLl, @NonNull TextView sendGift) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftImage2 = giftImage2;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftPrice2 = giftPrice2;
    this.normalLl = normalLl;
    this.selectLl = selectLl;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is passed. Attaching is a separate
    // step, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.live_item_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBackpackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so the error path knows which view failed. For instance,
    // if gift_image and gift_image2 are found but gift_name is not, control leaves the block with
    // id equal to R.id.gift_name.
    missingId: {
      id = R.id.gift_image;
      ShapeableImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image2;
      ShapeableImageView giftImage2 = ViewBindings.findChildViewById(rootView, id);
      if (giftImage2 == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.gift_price2;
      TextView giftPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice2 == null) {
        break missingId;
      }

      id = R.id.normal_ll;
      LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
      if (normalLl == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.send_gift;
      TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight lookups succeed; a root of another
      // type then throws ClassCastException rather than the NullPointerException below.
      return new LiveItemBackpackBinding((RelativeLayout) rootView, giftImage, giftImage2, giftName,
          giftPrice, giftPrice2, normalLl, selectLl, sendGift);
    }
    // getResourceName turns the failed id into its full resource name, so the exception text reads
    // Missing required view with ID: followed by a name ending in id/gift_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
