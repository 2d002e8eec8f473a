/*
 * Wraps the preview video layout, whose one named view is the SampleVideo held in gsyVideo. The
 * inflate overloads inflate R.layout.v2_fragment_preview_video and return its binding, and bind
 * wraps a tree already inflated from it. The short overloads supply the default binding component
 * and forward to the deprecated ones.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.SampleVideo;

/**
 * Holds the layout's only exposed view, assigned once by the subclass's constructor.
 */
public abstract class V2FragmentPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final SampleVideo gsyVideo;

  /**
   * Forwards the component, root and field count to ViewDataBinding before storing the view.
   */
  protected V2FragmentPreviewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SampleVideo gsyVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
  }

  /**
   * root may be null; attachToRoot true adds the inflated layout to it, false leaves it detached.
   */
  @NonNull
  public static V2FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2FragmentPreviewVideoBinding>inflateInternal(inflater, R.layout.v2_fragment_preview_video, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent, so the caller attaches getRoot() where it is needed.
   */
  @NonNull
  @Deprecated
  public static V2FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2FragmentPreviewVideoBinding>inflateInternal(inflater, R.layout.v2_fragment_preview_video, null, false, component);
  }

  public static V2FragmentPreviewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of v2_fragment_preview_video.
   */
  @Deprecated
  public static V2FragmentPreviewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2FragmentPreviewVideoBinding)bind(component, view, R.layout.v2_fragment_preview_video);
  }
}
