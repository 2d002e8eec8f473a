/*
 * Wraps the yl_im_item_message_default layout, whose root LinearLayout is the only view it
 * exposes; inflate builds the layout, and bind casts the root without any child lookups.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ylim.kit.R;

public final class YlImItemMessageDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YlImItemMessageDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemMessageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemMessageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yl_im_item_message_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemMessageDefaultBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose getRoot
    // returns null; with it, the NullPointerException carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new YlImItemMessageDefaultBinding((LinearLayout) rootView);
  }
}
