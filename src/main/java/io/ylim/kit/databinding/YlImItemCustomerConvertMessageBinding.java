/*
 * Wraps the customer convert message item, a LinearLayout root with one required TextView. inflate
 * creates the tree and passes it to bind. bind either returns a binding whose TextView is non-null
 * or throws, so callers never check that field for null.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

public final class YlImItemCustomerConvertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemConvertTv;

  private YlImItemCustomerConvertMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemConvertTv) {
    this.rootView = rootView;
    this.itemConvertTv = itemConvertTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemCustomerConvertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemCustomerConvertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Whether the root is added to it is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.yl_im_item_customer_convert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemCustomerConvertMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports this id.
      id = R.id.item_convert_tv;
      TextView itemConvertTv = ViewBindings.findChildViewById(rootView, id);
      if (itemConvertTv == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new YlImItemCustomerConvertMessageBinding((LinearLayout) rootView, itemConvertTv);
    }
    // Converts the failed id to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
