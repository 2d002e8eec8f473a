/*
 * Fills the reward order detail binding from an inflated tree and runs an empty binding cycle. The
 * constructor asks mapBindings to walk the root and place each view with an id into a 21-slot
 * array. Slot 0 holds the root LinearLayout, and slots 1 to 20 follow sViewsWithIds. The
 * constructor then passes the views to the base class in field order and calls invalidateAll.
 * mDirtyFlags starts with every bit set; invalidateAll narrows it to 1, and executeBindings clears
 * it, which is when hasPendingBindings turns false.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2ActivityRewardOrderDetailBindingImpl extends V2ActivityRewardOrderDetailBinding {

  /**
   * Null because the layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array from mapBindings. The twenty entries use indices 1
   * to 20, leaving index 0 for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.address_area, 1);
    sViewsWithIds.put(R.id.address_name, 2);
    sViewsWithIds.put(R.id.address_phone, 3);
    sViewsWithIds.put(R.id.t1, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.reward_time, 7);
    sViewsWithIds.put(R.id.remark, 8);
    sViewsWithIds.put(R.id.t3, 9);
    sViewsWithIds.put(R.id.order_num, 10);
    sViewsWithIds.put(R.id.order_time, 11);
    sViewsWithIds.put(R.id.send_ll, 12);
    sViewsWithIds.put(R.id.send_time, 13);
    sViewsWithIds.put(R.id.receive_ll, 14);
    sViewsWithIds.put(R.id.t5, 15);
    sViewsWithIds.put(R.id.receive_time, 16);
    sViewsWithIds.put(R.id.notify, 17);
    sViewsWithIds.put(R.id.wuliu, 18);
    sViewsWithIds.put(R.id.delete, 19);
    sViewsWithIds.put(R.id.confirm, 20);
  }
  /**
   * The root LinearLayout has no entry in sViewsWithIds, so it is held here from slot 0 rather
   * than as a public field.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V2ActivityRewardOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: one root slot plus twenty id slots. A new id in the layout needs both
    // a new map entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private V2ActivityRewardOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices follow sViewsWithIds, not the argument order. For example, confirm is the fourth
    // argument but reads bindings[20] because R.id.confirm maps to 20. The 0 passed here is the
    // count of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root view. setRootTag then records this binding on the root so
    // the view can lead back to it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first pass through executeBindings happens before the
    // view is drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones initial value with the single flag. The lock keeps this write from
      // interleaving with executeBindings clearing the flags.
      mDirtyFlags = 0x1L;
    }
    // Schedules a pending rebind instead of running executeBindings on the calling thread at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending. This includes the all-ones value a new instance holds
      // until invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked, so no change ever calls for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because the layout binds no variables or expressions to its views.
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
