/*
 * Holds direct references to the views of the alert_tip layout so callers can reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and hands its
 * root to bind, or from bind called on a view already inflated from that layout. bind checks every
 * required child id and throws if any is missing, so a returned instance never carries a null view
 * field.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velbevo.core.R;

public final class AlertTipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the cast root view here
   * instead of looking up a child.
   */
  @NonNull
  public final MaterialCardView tipCard;

  @NonNull
  public final View tipLineHor;

  @NonNull
  public final View tipLineVer;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final NestedScrollView tipScroll;

  @NonNull
  public final TextView tipTitle;

  private AlertTipBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout buttonPanel,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull LinearLayout contentPanel,
      @NonNull MaterialCardView tipCard, @NonNull View tipLineHor, @NonNull View tipLineVer,
      @NonNull TextView tipMessage, @NonNull NestedScrollView tipScroll,
      @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentPanel = contentPanel;
    this.tipCard = tipCard;
    this.tipLineHor = tipLineHor;
    this.tipLineVer = tipLineVer;
    this.tipMessage = tipMessage;
    this.tipScroll = tipScroll;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching happens by
    // hand below, so parent must be non-null whenever attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.alert_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; the checks run in a fixed order, so if both cancel and confirm were absent only
    // cancel's id would be reported.
    missingId: {
      id = R.id.button_panel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_panel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, and the cast throws ClassCastException if
      // bind receives a view that is not a MaterialCardView.
      MaterialCardView tipCard = (MaterialCardView) rootView;

      id = R.id.tip_line_hor;
      View tipLineHor = ViewBindings.findChildViewById(rootView, id);
      if (tipLineHor == null) {
        break missingId;
      }

      id = R.id.tip_line_ver;
      View tipLineVer = ViewBindings.findChildViewById(rootView, id);
      if (tipLineVer == null) {
        break missingId;
      }

      id = R.id.tip_message;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      id = R.id.tip_scroll;
      NestedScrollView tipScroll = ViewBindings.findChildViewById(rootView, id);
      if (tipScroll == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // Reached only after all nine child lookups have returned non-null views.
      return new AlertTipBinding((MaterialCardView) rootView, buttonPanel, cancel, confirm,
          contentPanel, tipCard, tipLineHor, tipLineVer, tipMessage, tipScroll, tipTitle);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry such as one
    // ending in id/tip_title, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
