/*
 * Holds typed references to the seven id-carrying views of the v2_activity_end_live layout, so
 * callers can reach them without findViewById. Instances are obtained through the static
 * factories. The inflate overloads build the view tree from that layout, and the bind overloads
 * wrap a root that is already inflated. All of them pass through ViewDataBinding with a component,
 * and the non-deprecated forms take that component from DataBindingUtil.getDefaultComponent().
 * Each view field is final and is set exactly once, in the constructor, which a subclass calls
 * with the views it found in the inflated tree.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.core.widget.StatusView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.square.SquareImageView2;

public abstract class V2ActivityEndLiveBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView2 bgIv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView name;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView watchCount;

  /**
   * Arguments are positional and follow the field order declared here, not the order in which a
   * subclass looked the views up. The first three arguments go straight to ViewDataBinding.
   */
  protected V2ActivityEndLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView2 bgIv, ImageView close, ShapeableImageView head, LinearLayout ll,
      TextView name, StatusView status, TextView watchCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.close = close;
    this.head = head;
    this.ll = ll;
    this.name = name;
    this.status = status;
    this.watchCount = watchCount;
  }

  @NonNull
  public static V2ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever DataBindingUtil currently holds as its default component, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the new root view.
    return ViewDataBinding.<V2ActivityEndLiveBinding>inflateInternal(inflater, R.layout.v2_activity_end_live, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityEndLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityEndLiveBinding>inflateInternal(inflater, R.layout.v2_activity_end_live, null, false, component);
  }

  public static V2ActivityEndLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityEndLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view passed should be the root of a
    // v2_activity_end_live inflation before the result is cast to this type.
    return (V2ActivityEndLiveBinding)bind(component, view, R.layout.v2_activity_end_live);
  }
}
