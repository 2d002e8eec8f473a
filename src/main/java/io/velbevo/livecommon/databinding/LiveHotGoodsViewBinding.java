/*
 * Wraps the live_hot_goods_view layout and exposes its LinearLayout root and eight required
 * children, among them the goods image, name, price and count views plus views with ids iv_ and
 * tv_. inflate builds the tree and passes it to bind, which checks the children in the order of
 * the constructor's parameters and throws for the first one that is absent, naming its resource. A
 * binding exists only when all eight views were found, and each field points into the same tree as
 * getRoot.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.widgets.text.AbcNumItalicText;

public final class LiveHotGoodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout countLl;

  @NonNull
  public final AbcNumItalicText goodsCount;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final LinearLayout goodsLl;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private LiveHotGoodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout countLl, @NonNull AbcNumItalicText goodsCount,
      @NonNull ShapeableImageView goodsImage, @NonNull LinearLayout goodsLl,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.countLl = countLl;
    this.goodsCount = goodsCount;
    this.goodsImage = goodsImage;
    this.goodsLl = goodsLl;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHotGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHotGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives layout params that match it. Attachment happens
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_hot_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHotGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById walks rootView's children and returns the first match it finds for each
    // id. A null result breaks out of the block with id set to that lookup, so missing views are
    // reported one at a time, in this order.
    missingId: {
      id = R.id.count_ll;
      RelativeLayout countLl = ViewBindings.findChildViewById(rootView, id);
      if (countLl == null) {
        break missingId;
      }

      id = R.id.goods_count;
      // goods_count is typed as AbcNumItalicText, and the generic result of findChildViewById is
      // cast to this type on assignment. A view of another class under this id therefore throws
      // ClassCastException.
      AbcNumItalicText goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_ll;
      LinearLayout goodsLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsLl == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // The ids iv_ and tv_ are looked up like the rest; their fields are named iv and tv.
      id = R.id.iv_;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LiveHotGoodsViewBinding((LinearLayout) rootView, countLl, goodsCount, goodsImage,
          goodsLl, goodsName, goodsPrice, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
