/*
 * Binds the fragment_live_follow_find layout: a RadioGroup rg holding three RadioButtons named
 * all, living and preview, and a ViewPager. It has only the final view fields and static
 * factories, and nothing here ties a checked button to a page. inflate builds the tree from
 * R.layout.fragment_live_follow_find, and bind wraps an existing one. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velbevo.meipinxiu.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLiveFollowFindBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton living;

  @NonNull
  public final RadioButton preview;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The three RadioButtons share a type, so an implementing class that passes them in the wrong
   * order would still compile and give each field another button.
   */
  protected FragmentLiveFollowFindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton all, RadioButton living, RadioButton preview, RadioGroup rg,
      ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.living = living;
    this.preview = preview;
    this.rg = rg;
    this.viewPage = viewPage;
  }

  @NonNull
  public static FragmentLiveFollowFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment this is the usual form, with the container as root and attachToRoot false,
    // leaving the fragment manager to attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveFollowFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is null unless a default was set through DataBindingUtil.setDefaultComponent
    // or one is passed in.
    return ViewDataBinding.<FragmentLiveFollowFindBinding>inflateInternal(inflater, R.layout.fragment_live_follow_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveFollowFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveFollowFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters until it is attached.
    return ViewDataBinding.<FragmentLiveFollowFindBinding>inflateInternal(inflater, R.layout.fragment_live_follow_find, null, false, component);
  }

  public static FragmentLiveFollowFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveFollowFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_live_follow_find, and the layout id picks the binding type
    // that this cast expects.
    return (FragmentLiveFollowFindBinding)bind(component, view, R.layout.fragment_live_follow_find);
  }
}
