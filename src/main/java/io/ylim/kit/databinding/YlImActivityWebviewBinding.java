/*
 * Binds the helper navigation/web page layout: a LinearLayout root with a back image, a main
 * content frame and a YLIMStatusView. Callers get an instance from either inflate overload or from
 * bind on an existing tree. In every case bind checks that all three children exist before the
 * private constructor runs.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.lib.widget.YLIMStatusView;

/**
 * 辅助 导航/web 页面
 * {@link R.layout.yl_im_activity_webview}.
 */
public final class YlImActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Status view from the io.ylim.lib module. Its id, webStatus, is camel case, unlike the
   * snake-case ids used for the other two views.
   */
  @NonNull
  public final YLIMStatusView webStatus;

  private YlImActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout mainContent, @NonNull YLIMStatusView webStatus) {
    this.rootView = rootView;
    this.back = back;
    this.mainContent = mainContent;
    this.webStatus = webStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yl_im_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImActivityWebviewBinding bind(@NonNull View rootView) {
    // Lookups run in the order back, main_content, webStatus. The first one that returns null ends
    // the block, and its id is the one reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.webStatus;
      YLIMStatusView webStatus = ViewBindings.findChildViewById(rootView, id);
      if (webStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a LinearLayout.
      return new YlImActivityWebviewBinding((LinearLayout) rootView, back, mainContent, webStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
