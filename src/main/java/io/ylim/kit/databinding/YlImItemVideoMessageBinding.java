/*
 * Binds the yl_im_item_video_message layout, whose RelativeLayout root holds a plain background
 * view, a ShapeableImageView, an ImageView and a CircularProgressIndicator from Material
 * Components. inflate builds the layout and passes the root to bind. bind resolves the four
 * children by ID and uses the root itself as rlContent. The first missing ID ends bind with a
 * NullPointerException.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ylim.kit.R;

public final class YlImItemVideoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View mainBg;

  @NonNull
  public final ShapeableImageView rcImage;

  /**
   * The same object as rootView, because bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView state;

  @NonNull
  public final CircularProgressIndicator videoProgress;

  private YlImItemVideoMessageBinding(@NonNull RelativeLayout rootView, @NonNull View mainBg,
      @NonNull ShapeableImageView rcImage, @NonNull RelativeLayout rlContent,
      @NonNull ImageView state, @NonNull CircularProgressIndicator videoProgress) {
    this.rootView = rootView;
    this.mainBg = mainBg;
    this.rcImage = rcImage;
    this.rlContent = rlContent;
    this.state = state;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; adding the view is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.yl_im_item_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_bg;
      // Declared as a plain View, so a view of any type under main_bg satisfies this lookup.
      View mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ShapeableImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a RelativeLayout; its position
      // between lookups does not change which ID a miss reports.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.video_progress;
      CircularProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      return new YlImItemVideoMessageBinding((RelativeLayout) rootView, mainBg, rcImage, rlContent,
          state, videoProgress);
    }
    // Reports only the first missing ID, in the order main_bg, rc_image, state, video_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
