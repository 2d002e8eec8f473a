/*
 * Wraps the live_include_emoji_panel layout, whose root is itself a LiveEmoticonBoard. bind makes
 * no child lookups: it checks rootView for null, casts it and stores it twice.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.R;
import io.velbevo.liveemoji.LiveEmoticonBoard;

public final class LiveIncludeEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final LiveEmoticonBoard rootView;

  @NonNull
  public final LiveEmoticonBoard emojiBoard;

  private LiveIncludeEmojiPanelBinding(@NonNull LiveEmoticonBoard rootView,
      @NonNull LiveEmoticonBoard emojiBoard) {
    this.rootView = rootView;
    this.emojiBoard = emojiBoard;
  }

  @Override
  @NonNull
  public LiveEmoticonBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludeEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; otherwise the root is
    // returned detached.
    View root = inflater.inflate(R.layout.live_include_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludeEmojiPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // emojiBoard is the root itself, not a child, so emojiBoard and getRoot refer to one object. A
    // root of another class throws ClassCastException at this cast.
    LiveEmoticonBoard emojiBoard = (LiveEmoticonBoard) rootView;
    return new LiveIncludeEmojiPanelBinding((LiveEmoticonBoard) rootView, emojiBoard);
  }
}
