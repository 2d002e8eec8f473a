/*
 * Binds the yl_im_item_message_system layout, exposing its LinearLayout root and a required
 * TextView with the ID more_content. inflate creates the layout and passes its root to bind, which
 * finds that text view or throws a NullPointerException naming the missing ID.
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

public final class YlImItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreContent;

  private YlImItemMessageSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreContent) {
    this.rootView = rootView;
    this.moreContent = moreContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; adding to it happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.yl_im_item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemMessageSystemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, falling out of this block always means more_content was not found.
    missingId: {
      id = R.id.more_content;
      TextView moreContent = ViewBindings.findChildViewById(rootView, id);
      if (moreContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YlImItemMessageSystemBinding((LinearLayout) rootView, moreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
