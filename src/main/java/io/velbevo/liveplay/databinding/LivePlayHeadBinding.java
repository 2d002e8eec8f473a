/*
 * Binds the play screen's header layout, a LinearLayout root whose children are close and more
 * ImageViews, a focus area of FrameLayout, ImageView and TextView, a ShapeableImageView, an info
 * LinearLayout and nick and praise TextViews. inflate builds the tree and bind resolves these nine
 * children in alphabetical id order, failing on the first one absent. The holder exposes them as
 * final fields that keep pointing at the views from the tree given to bind.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.liveplay.R;

public final class LivePlayHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout focusOnFl;

  @NonNull
  public final ImageView focusOnIv;

  @NonNull
  public final TextView focusOnTv;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView praise;

  /**
   * Private, so each holder comes from bind with all nine views already checked non-null; the
   * argument order must match that call, as several arguments share ImageView or TextView.
   */
  private LivePlayHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout focusOnFl, @NonNull ImageView focusOnIv, @NonNull TextView focusOnTv,
      @NonNull ShapeableImageView head, @NonNull LinearLayout infoLl, @NonNull ImageView more,
      @NonNull TextView nick, @NonNull TextView praise) {
    this.rootView = rootView;
    this.close = close;
    this.focusOnFl = focusOnFl;
    this.focusOnIv = focusOnIv;
    this.focusOnTv = focusOnTv;
    this.head = head;
    this.infoLl = infoLl;
    this.more = more;
    this.nick = nick;
    this.praise = praise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately means attachToParent false still gives the
    // root layout params from parent, while true adds it exactly once; true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.live_play_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      missingId: {
          // close is looked up first, so it is the id reported when the layout lacks several of
          // these children, and later children are not looked up.
          id = R.id.close;
          ImageView close = ViewBindings.findChildViewById(rootView, id);
          if (close == null) {
              break missingId;
          }

          id = R.id.focus_on_fl;
          FrameLayout focusOnFl = ViewBindings.findChildViewById(rootView, id);
          if (focusOnFl == null) {
              break missingId;
          }

          id = R.id.focus_on_iv;
          ImageView focusOnIv = ViewBindings.findChildViewById(rootView, id);
          if (focusOnIv == null) {
              break missingId;
          }

          id = R.id.focus_on_tv;
          TextView focusOnTv = ViewBindings.findChildViewById(rootView, id);
          if (focusOnTv == null) {
              break missingId;
          }

          id = R.id.head;
          // The same R.id.head names a LivePlayHeadView in LivePlayFunBinding; a
          // ShapeableImageView is expected here, and a view of another type under this id throws
          // ClassCastException at this assignment.
          ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
          if (head == null) {
              break missingId;
          }

          id = R.id.info_ll;
          LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
          if (infoLl == null) {
              break missingId;
          }

          id = R.id.more;
          ImageView more = ViewBindings.findChildViewById(rootView, id);
          if (more == null) {
              break missingId;
          }

          id = R.id.nick;
          TextView nick = ViewBindings.findChildViewById(rootView, id);
          if (nick == null) {
              break missingId;
          }

          id = R.id.praise;
          TextView praise = ViewBindings.findChildViewById(rootView, id);
          if (praise == null) {
              break missingId;
          }

          // The cast requires a LinearLayout root; it runs after all nine lookups succeed, so a
          // wrong root type shows as ClassCastException, not the missing-view message.
          return new LivePlayHeadBinding((LinearLayout) rootView, close, focusOnFl, focusOnIv,
                  focusOnTv, head, infoLl, more, nick, praise);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
