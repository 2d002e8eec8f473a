/*
 * Binds the play screen's activity layout: a RelativeLayout root holding a LivePlayView, a
 * LivePlayFun and an ImageView. inflate creates the tree and bind resolves these three children by
 * id, returning them together so the screen can reach each one without repeated lookups. All
 * fields are final and set once, so a holder stays tied to the single tree it was built from.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.liveplay.R;
import io.velbevo.liveplay.view.LivePlayFun;
import io.velbevo.liveplay.view.LivePlayView;

public final class LiveActivityPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LivePlayView livePlay;

  @NonNull
  public final LivePlayFun playFun;

  @NonNull
  public final ImageView pushBg;

  private LiveActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LivePlayView livePlay, @NonNull LivePlayFun playFun, @NonNull ImageView pushBg) {
    this.rootView = rootView;
    this.livePlay = livePlay;
    this.playFun = playFun;
    this.pushBg = pushBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument inflate, parent is null and the root gets no layout params from a
    // parent, so the layout's own root attributes for width and height are not applied.
    View root = inflater.inflate(R.layout.live_activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      missingId: {
          id = R.id.live_play;
          // findChildViewById searches the root's descendants only, so these ids must sit on
          // children, not on the root itself.
          LivePlayView livePlay = ViewBindings.findChildViewById(rootView, id);
          if (livePlay == null) {
              break missingId;
          }

          id = R.id.play_fun;
          LivePlayFun playFun = ViewBindings.findChildViewById(rootView, id);
          if (playFun == null) {
              break missingId;
          }

          id = R.id.push_bg;
          ImageView pushBg = ViewBindings.findChildViewById(rootView, id);
          if (pushBg == null) {
              break missingId;
          }

          // The cast throws ClassCastException if bind is given a root that is not a
          // RelativeLayout, even when all three children were found.
          return new LiveActivityPlayBinding((RelativeLayout) rootView, livePlay, playFun,
                  pushBg);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
