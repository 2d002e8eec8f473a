/*
 * Binds the default emoji tab page: a RelativeLayout root with the yl_emoji_del ImageView, the
 * yl_emoji_root FrameLayout and the yl_recycler RecyclerView. bind finds them in that order. It
 * builds the binding only when all three are present, and otherwise throws naming the first
 * missing id.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

/**
 * 默认 emoji Tab 页
 * {@link R.layout.yl_im_emoji_tab_default}.
 */
public final class YlImEmojiTabDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ylEmojiDel;

  /**
   * A FrameLayout child found by id, even though its id mentions a root. The layout root itself is
   * the private rootView.
   */
  @NonNull
  public final FrameLayout ylEmojiRoot;

  @NonNull
  public final RecyclerView ylRecycler;

  private YlImEmojiTabDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ylEmojiDel, @NonNull FrameLayout ylEmojiRoot,
      @NonNull RecyclerView ylRecycler) {
    this.rootView = rootView;
    this.ylEmojiDel = ylEmojiDel;
    this.ylEmojiRoot = ylEmojiRoot;
    this.ylRecycler = ylRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImEmojiTabDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImEmojiTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the RelativeLayout root as the view passed to bind. Attaching
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.yl_im_emoji_tab_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImEmojiTabDefaultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the id of the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.yl_emoji_del;
      ImageView ylEmojiDel = ViewBindings.findChildViewById(rootView, id);
      if (ylEmojiDel == null) {
        break missingId;
      }

      id = R.id.yl_emoji_root;
      FrameLayout ylEmojiRoot = ViewBindings.findChildViewById(rootView, id);
      if (ylEmojiRoot == null) {
        break missingId;
      }

      id = R.id.yl_recycler;
      RecyclerView ylRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ylRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. All three views are
      // non-null here.
      return new YlImEmojiTabDefaultBinding((RelativeLayout) rootView, ylEmojiDel, ylEmojiRoot,
          ylRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
