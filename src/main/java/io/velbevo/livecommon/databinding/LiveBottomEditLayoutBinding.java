/*
 * Wraps the live_bottom_edit_layout layout and exposes its ConstraintLayout root, a LiveEditText
 * input, an ImageView and a MaterialButton named send. inflate creates the tree, and bind resolves
 * the three children in a fixed order and throws on the first one that is absent. A successful
 * binding therefore always has every field set.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.widgets.LiveEditText;

public final class LiveBottomEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveEditText liveEditInput;

  @NonNull
  public final ImageView liveEmojiBtn;

  @NonNull
  public final MaterialButton send;

  private LiveBottomEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveEditText liveEditInput, @NonNull ImageView liveEmojiBtn,
      @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.liveEditInput = liveEditInput;
    this.liveEmojiBtn = liveEmojiBtn;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_bottom_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the children of rootView, not rootView itself, and returns null
    // when nothing matches. A null result jumps past the constructor to the error path, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.live_edit_input;
      LiveEditText liveEditInput = ViewBindings.findChildViewById(rootView, id);
      if (liveEditInput == null) {
        break missingId;
      }

      id = R.id.live_emoji_btn;
      ImageView liveEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveEmojiBtn == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new LiveBottomEditLayoutBinding((ConstraintLayout) rootView, liveEditInput, liveEmojiBtn,
          send);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, such as a name ending in :id/send. The message therefore names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
