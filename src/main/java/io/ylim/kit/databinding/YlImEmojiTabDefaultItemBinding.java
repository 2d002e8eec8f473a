/*
 * Binds one item of the default emoji tab, a RelativeLayout holding the yl_image ImageView. Only
 * yl_image is looked up. ylRlRoot is filled with the root itself, so rootView, getRoot() and
 * ylRlRoot are the same object.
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

import io.ylim.kit.R;

/**
 * 默认 emoji Tab 每个item 布局
 * {@link R.layout.yl_im_emoji_tab_default_item}.
 */
public final class YlImEmojiTabDefaultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ylImage;

  /**
   * Same object as the root, so a listener or padding set on it applies to the whole item.
   */
  @NonNull
  public final RelativeLayout ylRlRoot;

  private YlImEmojiTabDefaultItemBinding(@NonNull RelativeLayout rootView,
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
  public static YlImEmojiTabDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImEmojiTabDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yl_im_emoji_tab_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImEmojiTabDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is labelled view here rather than missingId. Breaking out leaves id as
    // R.id.yl_image, the only id tried.
    view: {
      id = R.id.yl_image;
      ImageView ylImage = ViewBindings.findChildViewById(rootView, id);
      if (ylImage == null) {
        break view;
      }

      // The root layout doubles as the ylRlRoot view
      RelativeLayout rlRoot = (RelativeLayout) rootView;
      // The cast above throws ClassCastException when the item root is not a RelativeLayout,
      // before any binding is built.
      return new YlImEmojiTabDefaultItemBinding(rlRoot, ylImage, rlRoot);
    }
    // Reached only when yl_image was not found under the root.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
