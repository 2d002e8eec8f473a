/*
 * Binds a single emoji tab item whose LinearLayout root holds one ImageView, yl_image. Unlike the
 * default item binding, the root is not exposed as a field; it is reachable only through
 * getRoot().
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

/**
 * {@link R.layout.yl_im_emoji_tab_item}.
 */
public final class YlImEmojiTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id as the default item layout, R.id.yl_image. Each binding searches only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView ylImage;

  private YlImEmojiTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ylImage) {
    this.rootView = rootView;
    this.ylImage = ylImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImEmojiTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImEmojiTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's LinearLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.yl_im_emoji_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImEmojiTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup. If it fails, the message names yl_image.
      id = R.id.yl_image;
      ImageView ylImage = ViewBindings.findChildViewById(rootView, id);
      if (ylImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new YlImEmojiTabItemBinding((LinearLayout) rootView, ylImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
