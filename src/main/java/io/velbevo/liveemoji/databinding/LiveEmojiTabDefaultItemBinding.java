/*
 * Binds the views of one tab item layout: inflate builds the view tree from the layout resource
 * and hands it to bind, which finds the image child and wraps it with the root in one holder. The
 * root appears twice, as rootView and as ylRlRoot, because the layout's top RelativeLayout is
 * itself the view that ylRlRoot names.
 */
package io.velbevo.liveemoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.liveemoji.R;

public final class LiveEmojiTabDefaultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ylImage;

  @NonNull
  public final RelativeLayout ylRlRoot;

  private LiveEmojiTabDefaultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ylImage, @NonNull RelativeLayout ylRlRoot) {
    this.rootView = rootView;
    this.ylImage = ylImage;
    this.ylRlRoot = ylRlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEmojiTabDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEmojiTabDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so attachment happens once, below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.live_emoji_tab_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEmojiTabDefaultItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      missingId: {
          id = R.id.yl_image;
          ImageView ylImage = ViewBindings.findChildViewById(rootView, id);
          if (ylImage == null) {
              break missingId;
          }

          // No lookup is needed because this view is the root; a root that is not a RelativeLayout
          // throws ClassCastException here.
          RelativeLayout ylRlRoot = (RelativeLayout) rootView;
          return new LiveEmojiTabDefaultItemBinding((RelativeLayout) rootView, ylImage,
                  ylRlRoot);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
