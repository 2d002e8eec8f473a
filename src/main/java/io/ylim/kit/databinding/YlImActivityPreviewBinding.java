/*
 * Binds the image preview screen: a ConstraintLayout root with a back ImageView and a ViewPager.
 * bind checks back first and vp second, so when both are absent the error names back.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.ylim.kit.R;

/**
 * 图片预览页 <p>
 *
 * {@link R.layout.yl_im_activity_preview}.
 */
public final class YlImActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is the older androidx ViewPager, not the ViewPager2 used by the emoji pager binding, so
   * code that drives it supplies a PagerAdapter.
   */
  @NonNull
  public final ViewPager vp;

  private YlImActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.back = back;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives the layout's own
    // root. The parent is joined afterwards.
    View root = inflater.inflate(R.layout.yl_im_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both lookups succeeded, so every field of the new binding is non-null.
      return new YlImActivityPreviewBinding((ConstraintLayout) rootView, back, vp);
    }
    // Runs only after a break. id still holds whichever of back or vp was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
