/*
 * Holds typed references to the views of the yl_im_item_message_base layout, so callers can reach
 * them without repeated lookups. Either inflate method builds the layout and passes its root to
 * bind. bind resolves every required child by ID and hands them all to the private constructor,
 * and getRoot returns the top-level view. Nothing is looked up again after construction, so the
 * fields keep pointing at the views that were present when bind ran. A layout missing any required
 * ID makes bind throw instead of returning a partial binding.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * refers to.
 */
public final class YlImItemMessageBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcLeftPortrait;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final TextView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final ImageView rcRightPortrait;

  @NonNull
  public final ImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ImageView rcWarning;

  /**
   * Private, so instances only come from bind, and only after every lookup has returned a non-null
   * view.
   */
  private YlImItemMessageBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout rcClContent,
      @NonNull FrameLayout rcContent, @NonNull LinearLayout rcLayout,
      @NonNull ImageView rcLeftPortrait, @NonNull ProgressBar rcProgress,
      @NonNull TextView rcReadReceipt, @NonNull TextView rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull ImageView rcRightPortrait,
      @NonNull ImageView rcSelected, @NonNull TextView rcTime, @NonNull TextView rcTitle,
      @NonNull View rcVEdit, @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcVEdit = rcVEdit;
    this.rcWarning = rcWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImItemMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and the view is added
    // separately below; passing attachToParent as true therefore needs a non-null parent, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.yl_im_item_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImItemMessageBaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; reaching the
    // return inside means all lookups succeeded.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself fills rcClContent rather than a child lookup, so this field and getRoot
      // return the same object; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      ConstraintLayout rcClContent = (ConstraintLayout) rootView;

      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      ImageView rcLeftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      TextView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right_portrait;
      ImageView rcRightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcRightPortrait == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      ImageView rcSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_v_edit;
      View rcVEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcVEdit == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field and is the same object already held
      // as rcClContent.
      return new YlImItemMessageBaseBinding((ConstraintLayout) rootView, llContent, rcClContent,
          rcContent, rcLayout, rcLeftPortrait, rcProgress, rcReadReceipt, rcReadReceiptRequest,
          rcReadReceiptStatus, rcRightPortrait, rcSelected, rcTime, rcTitle, rcVEdit, rcWarning);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one ID is ever reported: if
    // both rc_content and rc_time are absent, the message names rc_content because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
