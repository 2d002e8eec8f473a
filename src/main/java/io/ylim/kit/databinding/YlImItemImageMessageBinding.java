/*
 * Holds typed references for the image message item, with a RelativeLayout root. Besides
 * getRoot(), the root is also exposed as rlContent. The other children are a plain View, a
 * ShapeableImageView, a ProgressBar, a LinearLayout and a TextView. inflate creates the layout and
 * delegates to bind. bind looks up the children by id in field order and stops with a
 * NullPointerException at the first one missing, so a returned binding has every field non-null.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.ylim.kit.R;

public final class YlImItemImageMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; no ClassCastException
   * can arise for it.
   */
  @NonNull
  public final View mainBg;

  @NonNull
  public final ShapeableImageView rcImage;

  @NonNull
  public final ProgressBar rcProgress;

  /**
   * The same object as rootView; bind assigns the root here instead of finding a child by id.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView tvProgress;

  private YlImItemImageMessageBinding(@NonNull RelativeLayout rootView, @NonNull View mainBg,
      @NonNull ShapeableImageView rcImage, @NonNull ProgressBar rcProgress,
      @NonNull RelativeLayout rlContent, @NonNull LinearLayout rlProgress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.mainBg = mainBg;
    this.rcImage = rcImage;
    this.rcProgress = rcProgress;
    this.rlContent = rlContent;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The add happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yl_im_item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemImageMessageBinding bind(@NonNull View rootView) {
    // Reassigned before each id lookup so that, after a break, it names the child that was absent.
    // The rlContent step does not change it.
    int id;
    missingId: {
      id = R.id.main_bg;
      View mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ShapeableImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      // No search and no null check are needed here, since the root always exists. If the root is
      // not a RelativeLayout, bind throws ClassCastException at this point, before rl_progress and
      // tv_progress are looked up.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_progress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView is passed both as the binding's root and as rlContent, so getRoot() and rlContent
      // return the same view.
      return new YlImItemImageMessageBinding((RelativeLayout) rootView, mainBg, rcImage, rcProgress,
          rlContent, rlProgress, tvProgress);
    }
    // Only reachable through a break. The resource name of the failed id is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
