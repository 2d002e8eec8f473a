/*
 * Wraps the live_gift_container layout: a RelativeLayout root with a FrameLayout anim_container, a
 * Guideline and a LiveGiftHeartLayout. bind resolves those three children by id and throws on the
 * first absent one. It then stores the root twice, once as rootView for getRoot and once in the
 * public root field.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.funs.gift.like.LiveGiftHeartLayout;

public final class LiveGiftContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final Guideline giftGuideHor;

  @NonNull
  public final LiveGiftHeartLayout heartLayout;

  @NonNull
  public final RelativeLayout root;

  private LiveGiftContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull Guideline giftGuideHor,
      @NonNull LiveGiftHeartLayout heartLayout, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.giftGuideHor = giftGuideHor;
    this.heartLayout = heartLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null; otherwise only the parent's layout
    // params are applied to the inflated root.
    View root = inflater.inflate(R.layout.live_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.gift_guide_hor;
      Guideline giftGuideHor = ViewBindings.findChildViewById(rootView, id);
      if (giftGuideHor == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      LiveGiftHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      // root is not looked up as a child. It is the same RelativeLayout as rootView, so both
      // fields refer to one view object.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LiveGiftContainerBinding((RelativeLayout) rootView, animContainer, giftGuideHor,
          heartLayout, root);
    }
    // Reached only through a break, with id holding anim_container, gift_guide_hor or
    // heart_layout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
