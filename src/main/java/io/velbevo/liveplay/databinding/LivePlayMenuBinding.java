/*
 * Binds the play menu layout, a LinearLayout root with four ImageView children: car, gift, heart
 * and share. inflate creates the tree and hands it to bind, which finds each child in that order
 * and returns a holder whose final fields give direct access to them.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.liveplay.R;

public final class LivePlayMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView car;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView share;

  private LivePlayMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView car,
      @NonNull ImageView gift, @NonNull ImageView heart, @NonNull ImageView share) {
    this.rootView = rootView;
    this.car = car;
    this.gift = gift;
    this.heart = heart;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is attached afterwards so it
    // is added at most once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_play_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      missingId: {
          // The order of these blocks sets which id the error names: a layout missing both gift
          // and share reports gift, and share is never looked up.
          id = R.id.car;
          ImageView car = ViewBindings.findChildViewById(rootView, id);
          if (car == null) {
              break missingId;
          }

          id = R.id.gift;
          ImageView gift = ViewBindings.findChildViewById(rootView, id);
          if (gift == null) {
              break missingId;
          }

          id = R.id.heart;
          ImageView heart = ViewBindings.findChildViewById(rootView, id);
          if (heart == null) {
              break missingId;
          }

          id = R.id.share;
          ImageView share = ViewBindings.findChildViewById(rootView, id);
          if (share == null) {
              break missingId;
          }

          // All four children share the ImageView type, so swapping two ids in the layout still
          // binds without error, only to the other view.
          return new LivePlayMenuBinding((LinearLayout) rootView, car, gift, heart, share);
      }
      // If the id has no resource entry, getResourceName throws Resources.NotFoundException before
      // the NullPointerException below is built.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
