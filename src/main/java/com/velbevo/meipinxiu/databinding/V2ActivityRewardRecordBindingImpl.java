/*
 * Fills the reward record binding from an inflated tree. mapBindings returns three slots: slot 0
 * is the root SmartRefreshLayout, which is also the public refresh field, and slots 1 and 2 hold
 * the EmptyView and the RecyclerView. The rest of the class runs a dirty-flag cycle with nothing
 * to bind: invalidateAll sets the flag, and executeBindings clears it.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2ActivityRewardRecordBindingImpl extends V2ActivityRewardRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the empty and recycler ids need entries. The root is always placed in slot 0 without
    // one.
    sViewsWithIds.put(R.id.empty, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }

  public V2ActivityRewardRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 counts the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private V2ActivityRewardRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // refresh comes from bindings[0] because the SmartRefreshLayout is the layout's root, not a
    // child found by id.
    super(bindingComponent, root, 0
        , (com.velbevo.meipinxiu.widget.empty.EmptyView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    // Clears the plain tag on the root, which here is the refresh view. setRootTag then records
    // this binding on that root.
    this.refresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value. The lock keeps it consistent with the reset in
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags stay nonzero from construction until executeBindings runs, so a new binding
      // reports pending work.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables or expressions exist in this layout, so clearing the flags is the whole
      // binding step.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
