/*
 * Binds the flash sale header layout. mapBindings walks the inflated tree into seven slots, and
 * the private constructor passes six typed views to the base class while keeping the root
 * LinearLayout itself. It then tags the root and queues a rebind. The rebind writes nothing to the
 * views and only clears the dirty flag.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;

/**
 * Concrete binding for v2_head_flash_sale. The root is not a field and is kept in mboundView0.
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class V2HeadFlashSaleBindingImpl extends V2HeadFlashSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot, with the root at 0: time_ll is 1, day through second are 2 to 5,
        // and empty is 6, so there are 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_ll, 1);
        sViewsWithIds.put(R.id.day, 2);
        sViewsWithIds.put(R.id.hour, 3);
        sViewsWithIds.put(R.id.minute, 4);
        sViewsWithIds.put(R.id.second, 5);
        sViewsWithIds.put(R.id.empty, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public V2HeadFlashSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2HeadFlashSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the base constructor, not the slots: day (2), empty (6), hour
        // (3), minute (4), second (5), then time_ll (1).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EmptyView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only after executeBindings has reset the flag to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
