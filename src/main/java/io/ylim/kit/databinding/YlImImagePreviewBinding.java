/*
 * Holds typed references to the image preview layout's root RelativeLayout and to its three
 * children: an ImageView, a YlImTouchImageView and a CircularProgressIndicator. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each child by id and then calls
 * the private constructor, and it can also wrap a tree inflated elsewhere. Only bind creates
 * instances, so every field is set and non-null.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ylim.kit.R;
import io.ylim.kit.widget.YlImTouchImageView;

public final class YlImImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final YlImTouchImageView image;

  @NonNull
  public final CircularProgressIndicator progress;

  private YlImImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView error,
      @NonNull YlImTouchImageView image, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.error = error;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root can be built from it.
    // attachToRoot is false so that the add below happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.yl_im_image_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImImagePreviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first child that was
    // not found. Lookups run in field order, so that order decides which id the message reports.
    int id;
    missingId: {
      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      YlImTouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new YlImImagePreviewBinding((RelativeLayout) rootView, error, image, progress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
