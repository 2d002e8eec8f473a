/*
 * Binds the live_count_down_view layout, whose ConstraintLayout root must contain an
 * AbcNumBoldText with ID text. inflate creates the view and routes it through bind, which performs
 * the single lookup and throws a NullPointerException naming the ID if the child is absent.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livecommon.widgets.text.AbcNumBoldText;
import io.velbevo.livepush.R;

public final class LiveCountDownViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AbcNumBoldText text;

  private LiveCountDownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbcNumBoldText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params, while the
    // returned view stays the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.live_count_down_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCountDownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AbcNumBoldText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LiveCountDownViewBinding((ConstraintLayout) rootView, text);
    }
    // getResourceName renders the failing ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
