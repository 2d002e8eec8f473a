/*
 * Wraps the live_bottom_menu_layout layout: a LinearLayout root holding a nested LinearLayout
 * named menu and a TextView named say. bind looks up menu and then say; the order only decides
 * which id an error reports when both are absent.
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

import io.velbevo.livecommon.R;

public final class LiveBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView say;

  private LiveBottomMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menu,
      @NonNull TextView say) {
    this.rootView = rootView;
    this.menu = menu;
    this.say = say;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView. With a non-null parent and
    // attachToParent false, the root gets the parent's layout params but stays detached.
    View root = inflater.inflate(R.layout.live_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.say;
      TextView say = ViewBindings.findChildViewById(rootView, id);
      if (say == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new LiveBottomMenuLayoutBinding((LinearLayout) rootView, menu, say);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
