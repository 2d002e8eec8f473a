/*
 * Binds the emoji pager: a LinearLayout root with an indicator LinearLayout and a ViewPager2. bind
 * looks up rc_indicator and then rc_view_pager, and returns a binding only when both exist.
 * Otherwise it throws naming the first id not found.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.ylim.kit.R;

/**
 * Emoji ViewPager 页
 * {@link R.layout.yl_im_ext_emoji_pager}.
 */
public final class YlImExtEmojiPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same type as the root but a separate child found by id. It is never the root itself.
   */
  @NonNull
  public final LinearLayout rcIndicator;

  /**
   * ViewPager2 takes a RecyclerView.Adapter, unlike the ViewPager held by the preview binding.
   */
  @NonNull
  public final ViewPager2 rcViewPager;

  private YlImExtEmojiPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcIndicator, @NonNull ViewPager2 rcViewPager) {
    this.rootView = rootView;
    this.rcIndicator = rcIndicator;
    this.rcViewPager = rcViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.yl_im_ext_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImExtEmojiPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_indicator;
      LinearLayout rcIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rcIndicator == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager2 rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // Both lookups passed. A root of any type other than LinearLayout throws ClassCastException
      // here.
      return new YlImExtEmojiPagerBinding((LinearLayout) rootView, rcIndicator, rcViewPager);
    }
    // id is rc_indicator or rc_view_pager, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
