/*
 * Binds the live_view_push layout, a FrameLayout root holding a TXCloudVideoView from
 * com.tencent.rtmp.ui with ID push. inflate passes the new root to bind, which returns the binding
 * when that view is found and otherwise throws a NullPointerException naming the ID.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.livepush.R;

public final class LiveViewPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TXCloudVideoView push;

  private LiveViewPushBinding(@NonNull FrameLayout rootView, @NonNull TXCloudVideoView push) {
    this.rootView = rootView;
    this.push = push;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_view_push, parent, false);
    // Runs only when attachToParent is true; a null parent at that point throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPushBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block can only mean the push view was not found
    // under rootView.
    missingId: {
      id = R.id.push;
      TXCloudVideoView push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root element makes this cast throw
      // ClassCastException.
      return new LiveViewPushBinding((FrameLayout) rootView, push);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
