/*
 * Wraps the live_gift_heart_layout layout, which binds no child views; the binding holds only the
 * RelativeLayout root.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.R;

public final class LiveGiftHeartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LiveGiftHeartLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftHeartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftHeartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw. Otherwise the root is created
    // detached, with layout params from parent when one is given.
    View root = inflater.inflate(R.layout.live_gift_heart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftHeartLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null test and the
    // RelativeLayout cast below, which throws ClassCastException for another root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveGiftHeartLayoutBinding((RelativeLayout) rootView);
  }
}
