/*
 * Gives typed access to the views of the v2_head_reserve layout, with one final field per view
 * that has an id. The protected constructor sets every field once, from views that a subclass
 * supplies. Callers get an instance from the static inflate and bind methods. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand R.layout.v2_head_reserve to ViewDataBinding.inflateInternal or bind. The library then
 * builds a concrete subclass, such as V2HeadReserveBindingImpl in this document, and that subclass
 * maps each view into this constructor.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.StateView;

/**
 * Abstract, so the views can only come from a subclass constructor; the class declares no bindable
 * variables of its own.
 */
public abstract class V2HeadReserveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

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
  public final TextView nick;

  @NonNull
  public final TextView praise;

  /**
   * Filled from bindings[1], the first slot after the root in the subclass's id table.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Filled from bindings[10], the highest slot the subclass maps.
   */
  @NonNull
  public final StateView state;

  /**
   * The argument order must match the order in which V2HeadReserveBindingImpl passes its casts,
   * for example bindings[2] as back and bindings[1] as recycler. Fields are ordered by name, not
   * by slot, so swapping two arguments of the same type, such as nick and praise, compiles but
   * points each field at the wrong view.
   */
  protected V2HeadReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout focusOnFl, ImageView focusOnIv, TextView focusOnTv,
      ShapeableImageView head, LinearLayout infoLl, TextView nick, TextView praise,
      RecyclerView recycler, StateView state) {
    // _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.focusOnFl = focusOnFl;
    this.focusOnIv = focusOnIv;
    this.focusOnTv = focusOnTv;
    this.head = head;
    this.infoLl = infoLl;
    this.nick = nick;
    this.praise = praise;
    this.recycler = recycler;
    this.state = state;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static V2HeadReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2HeadReserveBinding>inflateInternal(inflater, R.layout.v2_head_reserve, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static V2HeadReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2HeadReserveBinding>inflateInternal(inflater, R.layout.v2_head_reserve, null, false, component);
  }

  /**
   * Wraps a view already inflated from v2_head_reserve instead of inflating a new one; the cast in
   * the overload below assumes that layout.
   */
  @NonNull
  public static V2HeadReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static V2HeadReserveBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2HeadReserveBinding)bind(component, view, R.layout.v2_head_reserve);
  }
}
