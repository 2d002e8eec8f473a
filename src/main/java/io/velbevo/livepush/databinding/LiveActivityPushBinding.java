/*
 * Gives typed access to the live_activity_push layout: its RelativeLayout root plus the
 * LivePushFun and LivePushView children with IDs live_fun and live_push. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, then pass the root to bind. bind
 * looks the two children up in that order and builds the binding only when both exist.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livepush.R;
import io.velbevo.livepush.view.LivePushFun;
import io.velbevo.livepush.view.LivePushView;

public final class LiveActivityPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LivePushFun liveFun;

  @NonNull
  public final LivePushView livePush;

  private LiveActivityPushBinding(@NonNull RelativeLayout rootView, @NonNull LivePushFun liveFun,
      @NonNull LivePushView livePush) {
    this.rootView = rootView;
    this.liveFun = liveFun;
    this.livePush = livePush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPushBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, and the code after the block turns that ID into the error.
    missingId: {
      id = R.id.live_fun;
      LivePushFun liveFun = ViewBindings.findChildViewById(rootView, id);
      if (liveFun == null) {
        break missingId;
      }

      id = R.id.live_push;
      LivePushView livePush = ViewBindings.findChildViewById(rootView, id);
      if (livePush == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new LiveActivityPushBinding((RelativeLayout) rootView, liveFun, livePush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
