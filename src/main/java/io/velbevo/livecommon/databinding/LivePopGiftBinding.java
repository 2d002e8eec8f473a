/*
 * Gives typed access to the views of the live_pop_gift layout, whose root is a LinearLayout.
 * Either inflate overload creates the layout and then hands its root to bind, which finds the
 * count text, the indicator and the pager by id. The private constructor runs only after all three
 * are found, so every public field is non-null.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.build.magicindicator.MagicIndicator;

import io.velbevo.livecommon.R;

public final class LivePopGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiDouCount;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPager2 vp;

  private LivePopGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView aiDouCount,
      @NonNull MagicIndicator magic, @NonNull LinearLayout root, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.aiDouCount = aiDouCount;
    this.magic = magic;
    this.root = root;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand returns the layout's own
    // root, not the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_pop_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on a miss the break leaves id naming the
    // first absent view. For example, if vp is missing, the exception names R.id.vp.
    missingId: {
      id = R.id.ai_dou_count;
      TextView aiDouCount = ViewBindings.findChildViewById(rootView, id);
      if (aiDouCount == null) {
        break missingId;
      }

      id = R.id.magic;
      MagicIndicator magic = ViewBindings.findChildViewById(rootView, id);
      if (magic == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is exposed as root. The cast throws
      // ClassCastException when the view passed in is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new LivePopGiftBinding((LinearLayout) rootView, aiDouCount, magic, root, vp);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
