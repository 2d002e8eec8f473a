/*
 * Inflates or binds the yl_im_view_app_error_tip layout and holds its root LinearLayout plus the
 * required appErrorTipTv text view. Both inflate paths end in bind, which throws if that text view
 * is absent.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

public final class YlImViewAppErrorTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appErrorTipTv;

  private YlImViewAppErrorTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appErrorTipTv) {
    this.rootView = rootView;
    this.appErrorTipTv = appErrorTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImViewAppErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so layout_ attributes on the root are not
    // turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImViewAppErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yl_im_view_app_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImViewAppErrorTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView. A null result breaks out of the block, and
      // getResourceName turns the kept id into a readable name for the exception.
      id = R.id.app_error_tip_tv;
      TextView appErrorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (appErrorTipTv == null) {
        break missingId;
      }

      return new YlImViewAppErrorTipBinding((LinearLayout) rootView, appErrorTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
