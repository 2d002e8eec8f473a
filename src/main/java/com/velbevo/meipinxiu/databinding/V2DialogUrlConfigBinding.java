/*
 * Wraps the v2_dialog_url_config layout in a typed holder with fourteen final view references: two
 * cards with text inputs, two more labelled cards with inputs, a radio group with two radio
 * buttons, labels, and commit and histroy buttons. The inflate overloads build the views and
 * holder together, while the bind overloads wrap an existing view tree. Each overload lacking a
 * component forwards DataBindingUtil.getDefaultComponent(), so every route ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id. The constructor's
 * parameters follow the fields' alphabetical order rather than their position in the layout.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velbevo.meipinxiu.R;

public abstract class V2DialogUrlConfigBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton commit;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final MaterialButton histroy;

  @NonNull
  public final MaterialCardView kefuCard;

  @NonNull
  public final MaterialCardView kefuCard2;

  @NonNull
  public final AppCompatEditText kefuEt;

  @NonNull
  public final AppCompatEditText kefuEt2;

  @NonNull
  public final TextView kefuText;

  @NonNull
  public final TextView kefuText2;

  @NonNull
  public final MaterialRadioButton rb1;

  @NonNull
  public final MaterialRadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView text;

  /**
   * The parameters are in alphabetical order by field name, not layout order, so a subclass must
   * pass each view in this exact order. Several pairs share a type, for example et, kefuEt and
   * kefuEt2, so a swap would still compile but would wire the wrong view.
   */
  protected V2DialogUrlConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialButton commit, AppCompatEditText et, MaterialButton histroy,
      MaterialCardView kefuCard, MaterialCardView kefuCard2, AppCompatEditText kefuEt,
      AppCompatEditText kefuEt2, TextView kefuText, TextView kefuText2, MaterialRadioButton rb1,
      MaterialRadioButton rb2, RadioGroup rg, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.commit = commit;
    this.et = et;
    this.histroy = histroy;
    this.kefuCard = kefuCard;
    this.kefuCard2 = kefuCard2;
    this.kefuEt = kefuEt;
    this.kefuEt2 = kefuEt2;
    this.kefuText = kefuText;
    this.kefuText2 = kefuText2;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.text = text;
  }

  @NonNull
  public static V2DialogUrlConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogUrlConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToParent false, leaving the caller to place the
    // root, for example in a dialog window.
    return ViewDataBinding.<V2DialogUrlConfigBinding>inflateInternal(inflater, R.layout.v2_dialog_url_config, null, false, component);
  }

  @NonNull
  public static V2DialogUrlConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2DialogUrlConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent lends its layout params, and attachToParent true also adds the root to
    // that parent.
    return ViewDataBinding.<V2DialogUrlConfigBinding>inflateInternal(inflater, R.layout.v2_dialog_url_config, parent, attachToParent, component);
  }

  public static V2DialogUrlConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2DialogUrlConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from v2_dialog_url_config.
    return (V2DialogUrlConfigBinding)bind(component, view, R.layout.v2_dialog_url_config);
  }
}
