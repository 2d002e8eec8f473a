/*
 * Binds the live_push_head layout: a LinearLayout root with a ShapeableImageView avatar, an
 * online_count TextView and a LiveTopRankView rank. inflate hands the freshly inflated root to
 * bind, which finds avatar, online_count and rank in that order. It stops at the first one absent
 * and throws a NullPointerException with that ID's resource name.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.funs.rank.LiveTopRankView;
import io.velbevo.livepush.R;

public final class LivePushHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final LiveTopRankView rank;

  /**
   * Reachable only from bind, so all three view arguments have already been checked as non-null.
   */
  private LivePushHeadBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView onlineCount, @NonNull LiveTopRankView rank) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.onlineCount = onlineCount;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePushHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root whose own layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePushHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_push_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePushHeadBinding bind(@NonNull View rootView) {
    int id;
    // Every break below leaves with id set to the lookup that failed; for instance, if only rank
    // is missing, id is R.id.rank when the block exits.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.online_count;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.rank;
      LiveTopRankView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LivePushHeadBinding((LinearLayout) rootView, avatar, onlineCount, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
