/*
 * Binds the live_start_push_view layout, exposing its ConstraintLayout root, the beauty and
 * switch_camera ImageViews, a MaterialButton start_push and a Guideline guide_hor. Both inflate
 * overloads end in bind, which searches for the four IDs in the order beauty, guide_hor,
 * start_push, switch_camera. It returns a binding only when all four are present; otherwise it
 * throws a NullPointerException carrying the first missing ID's name.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbevo.livepush.R;

public final class LiveStartPushViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beauty;

  /**
   * Guideline is a ConstraintLayout helper for positioning other views, but bind still requires
   * it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideHor;

  @NonNull
  public final MaterialButton startPush;

  @NonNull
  public final ImageView switchCamera;

  /**
   * Private: created only by bind, after all four lookups have succeeded.
   */
  private LiveStartPushViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beauty,
      @NonNull Guideline guideHor, @NonNull MaterialButton startPush,
      @NonNull ImageView switchCamera) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.guideHor = guideHor;
    this.startPush = startPush;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStartPushViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStartPushViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attachment is decided by attachToParent below,
    // and true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_start_push_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStartPushViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beauty;
      ImageView beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.guide_hor;
      Guideline guideHor = ViewBindings.findChildViewById(rootView, id);
      if (guideHor == null) {
        break missingId;
      }

      id = R.id.start_push;
      MaterialButton startPush = ViewBindings.findChildViewById(rootView, id);
      if (startPush == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root element throws
      // ClassCastException.
      return new LiveStartPushViewBinding((ConstraintLayout) rootView, beauty, guideHor, startPush,
          switchCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
