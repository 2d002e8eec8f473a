/*
 * Inflates or binds the yl_im_video_preview layout, exposing its root RelativeLayout and the
 * required video player view. The inflate overloads pass the inflated root to bind, which checks
 * that the player view exists.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.kit.video.YLIMExo2PlayerView;

public final class YlImVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLIMExo2PlayerView video;

  private YlImVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull YLIMExo2PlayerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent but
    // returns the root itself. Attaching is left to addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.yl_im_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If the player view is missing, control skips the return with id still set, and its resource
    // name goes into the exception message. A root that is not a RelativeLayout fails the cast.
    missingId: {
      id = R.id.video;
      YLIMExo2PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new YlImVideoPreviewBinding((RelativeLayout) rootView, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
