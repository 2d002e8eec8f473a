/*
 * Binds the chat extension layout, a LinearLayout root holding two RelativeLayout containers, one
 * for the board and one for input. The containers are only located here; what fills them is left
 * to the code that holds this binding.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

/**
 * 扩展 Ext（Board + input）
 * {@link R.layout.yl_im_chat_extension}.
 */
public final class YlImChatExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are typed RelativeLayout, so a view of another type under either id fails at
   * its assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final RelativeLayout boardContainer;

  @NonNull
  public final RelativeLayout inputContainer;

  private YlImChatExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boardContainer, @NonNull RelativeLayout inputContainer) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.inputContainer = inputContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImChatExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImChatExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only to build layout parameters, and by addView only when
    // attachToParent is true. It may be null otherwise.
    View root = inflater.inflate(R.layout.yl_im_chat_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImChatExtensionBinding bind(@NonNull View rootView) {
    // id is reused across both lookups so the exception can report whichever one was missing. With
    // board_container absent, input_container is never searched.
    int id;
    missingId: {
      id = R.id.board_container;
      RelativeLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      return new YlImChatExtensionBinding((LinearLayout) rootView, boardContainer, inputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
