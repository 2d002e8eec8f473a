/*
 * Inflates or binds the yl_im_pop_chat_menu layout and keeps typed references to its root
 * LinearLayout and its required cheHui card. Both inflate overloads end in bind, which fails fast
 * if the card is absent.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.ylim.kit.R;

public final class YlImPopChatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cheHui;

  private YlImPopChatMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cheHui) {
    this.rootView = rootView;
    this.cheHui = cheHui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImPopChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImPopChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs, while parent still supplies fitting layout params. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.yl_im_pop_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImPopChatMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the view that was not found, so the exception names it.
    // rootView must be a LinearLayout or the cast throws ClassCastException.
    missingId: {
      id = R.id.che_hui;
      MaterialCardView cheHui = ViewBindings.findChildViewById(rootView, id);
      if (cheHui == null) {
        break missingId;
      }

      return new YlImPopChatMenuBinding((LinearLayout) rootView, cheHui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
