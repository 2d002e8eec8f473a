/*
 * Fills the reward submit order binding from an inflated tree. mapBindings returns 17 slots: slot
 * 0 is the root LinearLayout, and slots 1 to 16 follow sViewsWithIds. The constructor passes those
 * slots to the base class in field order. A dirty-flag cycle then runs with no expressions to
 * apply: the flag is set on construction and cleared by executeBindings.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2ActivityRewardSubmitOrderBindingImpl extends V2ActivityRewardSubmitOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each view id maps to its index in the array from mapBindings. The sixteen entries take 1 to
   * 16, and 0 stays reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.address_ll, 1);
    sViewsWithIds.put(R.id.address_area, 2);
    sViewsWithIds.put(R.id.address_name, 3);
    sViewsWithIds.put(R.id.address_phone, 4);
    sViewsWithIds.put(R.id.t1, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.reward_time, 8);
    sViewsWithIds.put(R.id.remark_ll, 9);
    sViewsWithIds.put(R.id.remark, 10);
    sViewsWithIds.put(R.id.t3, 11);
    sViewsWithIds.put(R.id.t4, 12);
    sViewsWithIds.put(R.id.order_num, 13);
    sViewsWithIds.put(R.id.t5, 14);
    sViewsWithIds.put(R.id.order_time, 15);
    sViewsWithIds.put(R.id.submit_order, 16);
  }
  /**
   * Holds the root from slot 0. It has no id entry, so it is not a public field.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V2ActivityRewardSubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one root slot plus sixteen mapped ids. The count must grow with every new map entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private V2ActivityRewardSubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read by id index, not argument position. For example, addressArea is the first
    // argument but reads bindings[2], because address_ll took index 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root so that setRootTag can then tie this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag in place of the all-ones starting value. The lock orders this write
      // against executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, so the binding reports pending work from construction
      // until executeBindings runs.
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
    // Returns false because nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, because no variables or expressions are attached to these views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
