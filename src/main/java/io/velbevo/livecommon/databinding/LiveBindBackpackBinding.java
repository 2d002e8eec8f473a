/*
 * Wraps the live_bind_backpack layout and gives typed access to its LinearLayout root, the
 * check_record TextView and the recycler RecyclerView. Both inflate overloads end in bind, and
 * bind can also be called on a tree that is already inflated. bind either returns a binding with
 * every field set or throws, so a caller never sees a null field.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livecommon.R;

public final class LiveBindBackpackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkRecord;

  @NonNull
  public final RecyclerView recycler;

  private LiveBindBackpackBinding(@NonNull LinearLayout rootView, @NonNull TextView checkRecord,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.checkRecord = checkRecord;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBindBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBindBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attaching is left
    // to the check below. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.live_bind_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBindBackpackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a child is absent the break leaves id
    // holding that child's id. For example, with check_record present and recycler absent, id ends
    // as R.id.recycler.
    missingId: {
      id = R.id.check_record;
      TextView checkRecord = ViewBindings.findChildViewById(rootView, id);
      if (checkRecord == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LiveBindBackpackBinding((LinearLayout) rootView, checkRecord, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
