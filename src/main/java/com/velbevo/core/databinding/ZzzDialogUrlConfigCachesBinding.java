/*
 * Holds a reference to the RecyclerView inside the zzz_dialog_url_config_caches layout, whose root
 * is a SafeLinearLayout. inflate creates the layout and passes its root to bind, which throws if
 * the recycler child is absent.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.R;
import com.velbevo.core.widgets.safestatus.SafeLinearLayout;

public final class ZzzDialogUrlConfigCachesBinding implements ViewBinding {
  @NonNull
  private final SafeLinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ZzzDialogUrlConfigCachesBinding(@NonNull SafeLinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public SafeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.zzz_dialog_url_config_caches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a SafeLinearLayout, so bind
      // only accepts views whose root has that type.
      return new ZzzDialogUrlConfigCachesBinding((SafeLinearLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
