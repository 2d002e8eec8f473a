/*
 * Binds the live_pop_online_count layout: a LinearLayout root holding an exit text, a RecyclerView
 * and a title text. Inflation builds the view tree and passes its root to bind. bind resolves the
 * three children in order and builds the holder only when none is missing. Otherwise it throws,
 * naming the first id it failed to find.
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

public final class LivePopOnlineCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private LivePopOnlineCountBinding(@NonNull LinearLayout rootView, @NonNull TextView exit,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.exit = exit;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopOnlineCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopOnlineCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the root of this layout is what gets returned and
    // bound. Adding it to the parent afterwards requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.live_pop_online_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopOnlineCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order exit, recycler, title. A break carries the id of the failed
    // lookup out to the error path below.
    missingId: {
      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails. Callers of bind therefore have to
      // pass the root of this exact layout.
      return new LivePopOnlineCountBinding((LinearLayout) rootView, exit, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the title view yields a message ending with that id's resource
    // name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
