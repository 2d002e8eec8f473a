/*
 * Binds the default provider layout, which exposes no child views. bind only checks the root for
 * null and casts it to LinearLayout, so any LinearLayout root is accepted.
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

/**
 * 默认 provider 布局
 * {@link R.layout.yl_im_default_provider}.
 */
public final class YlImDefaultProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YlImDefaultProviderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImDefaultProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImDefaultProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yl_im_default_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImDefaultProviderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected directly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new YlImDefaultProviderBinding((LinearLayout) rootView);
  }
}
