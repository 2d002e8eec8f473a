/*
 * Holds references to the views of the view_item layout: three images, two texts, a divider-like
 * view and a nested linear layout under a RelativeLayout root. inflate creates the view tree and
 * passes its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up seven
 * children in a fixed order and throws on the first one missing, so every field of a returned
 * instance is non-null.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.R;

public final class ViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cusArrow;

  @NonNull
  public final TextView cusDesc;

  @NonNull
  public final ImageView cusIcon;

  @NonNull
  public final View cusLine;

  @NonNull
  public final LinearLayout cusLl;

  @NonNull
  public final ImageView cusRightIcon;

  @NonNull
  public final TextView cusTitle;

  private ViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cusArrow,
      @NonNull TextView cusDesc, @NonNull ImageView cusIcon, @NonNull View cusLine,
      @NonNull LinearLayout cusLl, @NonNull ImageView cusRightIcon, @NonNull TextView cusTitle) {
    this.rootView = rootView;
    this.cusArrow = cusArrow;
    this.cusDesc = cusDesc;
    this.cusIcon = cusIcon;
    this.cusLine = cusLine;
    this.cusLl = cusLl;
    this.cusRightIcon = cusRightIcon;
    this.cusTitle = cusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, so parent only supplies layout
    // params; the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the id that failed; if
    // cus_icon and cus_title were both absent, only cus_icon would be reported because it is
    // checked first.
    missingId: {
      id = R.id.cus_arrow;
      ImageView cusArrow = ViewBindings.findChildViewById(rootView, id);
      if (cusArrow == null) {
        break missingId;
      }

      id = R.id.cus_desc;
      TextView cusDesc = ViewBindings.findChildViewById(rootView, id);
      if (cusDesc == null) {
        break missingId;
      }

      id = R.id.cus_icon;
      ImageView cusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cusIcon == null) {
        break missingId;
      }

      id = R.id.cus_line;
      View cusLine = ViewBindings.findChildViewById(rootView, id);
      if (cusLine == null) {
        break missingId;
      }

      id = R.id.cus_ll;
      LinearLayout cusLl = ViewBindings.findChildViewById(rootView, id);
      if (cusLl == null) {
        break missingId;
      }

      id = R.id.cus_right_icon;
      ImageView cusRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cusRightIcon == null) {
        break missingId;
      }

      id = R.id.cus_title;
      TextView cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, which throws ClassCastException if bind is
      // given a view other than a RelativeLayout.
      return new ViewItemBinding((RelativeLayout) rootView, cusArrow, cusDesc, cusIcon, cusLine,
          cusLl, cusRightIcon, cusTitle);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the id that failed,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
