/*
 * Holds references to the views of one zzz_dialog_url_config_caches_item row: three text views and
 * a remove button under a LinearLayout root. inflate creates the row and passes its root to bind,
 * and bind can also wrap an existing row view. bind checks four child ids in order and throws on
 * the first missing one, so a returned instance has no null field.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.core.R;

public final class ZzzDialogUrlConfigCachesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatDomain;

  @NonNull
  public final TextView domain;

  @NonNull
  public final MaterialButton remove;

  @NonNull
  public final TextView ws;

  private ZzzDialogUrlConfigCachesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatDomain, @NonNull TextView domain, @NonNull MaterialButton remove,
      @NonNull TextView ws) {
    this.rootView = rootView;
    this.chatDomain = chatDomain;
    this.domain = domain;
    this.remove = remove;
    this.ws = ws;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only shapes layout params; the code attaches the row
    // itself, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zzz_dialog_url_config_caches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzzDialogUrlConfigCachesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so a break leaves the failing id there; with
    // domain and ws both absent, only domain would be named because it is checked first.
    missingId: {
      id = R.id.chat_domain;
      TextView chatDomain = ViewBindings.findChildViewById(rootView, id);
      if (chatDomain == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.ws;
      TextView ws = ViewBindings.findChildViewById(rootView, id);
      if (ws == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ZzzDialogUrlConfigCachesItemBinding((LinearLayout) rootView, chatDomain, domain,
          remove, ws);
    }
    // Resolves the failing id to its full name, in the form package:id/entry, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
