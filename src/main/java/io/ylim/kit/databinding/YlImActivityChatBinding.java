/*
 * Binds the chat screen layout: a ConstraintLayout root holding the toolbar, a top container and a
 * conversation frame. Both inflate overloads lead into bind. bind looks the three views up in a
 * fixed order and either returns a fully filled binding or throws for the first one it cannot
 * find.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.kit.widget.IMToolBar;

/**
 * chat 聊天页
 * {@link R.layout.yl_im_activity_chat}.
 */
public final class YlImActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout conversation;

  @NonNull
  public final IMToolBar toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  private YlImActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout conversation, @NonNull IMToolBar toolbar,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.conversation = conversation;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent the result is detached, and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. If it is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.yl_im_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImActivityChatBinding bind(@NonNull View rootView) {
    // Left unassigned here, but every path to the throw sets it first, because the first lookup
    // assigns it before any break can happen.
    int id;
    missingId: {
      id = R.id.conversation;
      FrameLayout conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view of another type under R.id.toolbar fails the cast at this assignment with
      // ClassCastException instead of returning null.
      IMToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // All three children were found by this point. A root that is not a ConstraintLayout makes
      // this cast throw.
      return new YlImActivityChatBinding((ConstraintLayout) rootView, conversation, toolbar,
          topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
