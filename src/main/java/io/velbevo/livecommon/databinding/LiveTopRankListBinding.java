/*
 * Holds the views of the live_top_rank_list layout: a close icon, three shaped image views and a
 * rank count text under a LinearLayout root. The inflate overloads create the layout, optionally
 * add it to a parent, and then call bind. bind finds the five children by id in declaration order.
 * It either returns a fully filled binding or throws for the first missing one.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;

public final class LiveTopRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final TextView rankCount;

  private LiveTopRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull TextView rankCount) {
    this.rootView = rootView;
    this.close = close;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rankCount = rankCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always this layout's root. With
    // attachToParent true, the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.live_top_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopRankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before the lookup, so a single error path below can report whichever view
    // was missing. A view is found anywhere under rootView, not only among its direct children.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.rank_count;
      TextView rankCount = ViewBindings.findChildViewById(rootView, id);
      if (rankCount == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The cast requires the bound view to
      // be a LinearLayout, matching the getRoot type.
      return new LiveTopRankListBinding((LinearLayout) rootView, close, iv1, iv2, iv3, rankCount);
    }
    // The numeric id left by the failed step is turned into its resource name. For example, a
    // missing iv2 produces a message naming iv2 rather than iv1 or iv3, since the earlier lookups
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
