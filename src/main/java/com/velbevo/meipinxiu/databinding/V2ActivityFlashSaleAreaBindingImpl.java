/*
 * Binds v2_activity_flash_sale_area, a SmartRefreshLayout root wrapped around one RecyclerView.
 * mapBindings fills a two-slot array, slot 1 through the id table and slot 0 with the root, and
 * both views go to the superclass. A dirty flag, read and written only under this object's lock,
 * then marks whether a rebind is due, and a rebind just clears it.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

/**
 * Concrete binding for v2_activity_flash_sale_area. Its root is refresh itself (slot 0).
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class V2ActivityFlashSaleAreaBindingImpl extends V2ActivityFlashSaleAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recycler needs an id entry; it gets slot 1.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public V2ActivityFlashSaleAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root slot plus recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V2ActivityFlashSaleAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recycler (slot 1) comes before refresh (slot 0) because that is the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // The root already has a field, so its tag is cleared through refresh instead of a
        // separate mboundView0.
        this.refresh.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind once both fields are set.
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
            // Nonzero until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and ignored, because there are no layout variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
