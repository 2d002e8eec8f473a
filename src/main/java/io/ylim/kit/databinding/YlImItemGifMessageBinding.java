/*
 * Holds typed views for the GIF message item: a FrameLayout root with three ImageViews, a
 * CircleProgressView, a TextView and a ProgressBar. inflate builds the layout and calls bind. bind
 * performs six lookups in a fixed order and aborts with a NullPointerException naming the first
 * missing id. A binding that is returned therefore has all six children resolved, and getRoot()
 * returns the FrameLayout they sit in.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.kit.widget.progress.CircleProgressView;

public final class YlImItemGifMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcDownloadFailed;

  /**
   * The assignment in bind casts the found view to CircleProgressView. If the view with this id is
   * of another class, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleProgressView rcGifProgress;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final TextView rcLength;

  @NonNull
  public final ProgressBar rcPreProgress;

  @NonNull
  public final ImageView rcStartDownload;

  private YlImItemGifMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcDownloadFailed, @NonNull CircleProgressView rcGifProgress,
      @NonNull ImageView rcImg, @NonNull TextView rcLength, @NonNull ProgressBar rcPreProgress,
      @NonNull ImageView rcStartDownload) {
    this.rootView = rootView;
    this.rcDownloadFailed = rcDownloadFailed;
    this.rcGifProgress = rcGifProgress;
    this.rcImg = rcImg;
    this.rcLength = rcLength;
    this.rcPreProgress = rcPreProgress;
    this.rcStartDownload = rcStartDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The parent, when present, only provides
    // layout params for the root.
    View root = inflater.inflate(R.layout.yl_im_item_gif_message, parent, false);
    // addView is called on parent, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemGifMessageBinding bind(@NonNull View rootView) {
    // Stores the id of the lookup in progress. After a break it is the id reported, so the lookup
    // order decides which absent view is named when several are missing.
    int id;
    missingId: {
      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_gif_progress;
      CircleProgressView rcGifProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcGifProgress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_length;
      TextView rcLength = ViewBindings.findChildViewById(rootView, id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.rc_pre_progress;
      ProgressBar rcPreProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcPreProgress == null) {
        break missingId;
      }

      id = R.id.rc_start_download;
      ImageView rcStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (rcStartDownload == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to FrameLayout, so a
      // different root type throws ClassCastException.
      return new YlImItemGifMessageBinding((FrameLayout) rootView, rcDownloadFailed, rcGifProgress,
          rcImg, rcLength, rcPreProgress, rcStartDownload);
    }
    // Builds the error text from the resource name of the id that failed, which makes the missing
    // view identifiable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
