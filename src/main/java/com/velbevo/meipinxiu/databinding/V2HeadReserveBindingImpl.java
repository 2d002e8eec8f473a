/*
 * Concrete binding for v2_head_reserve. Its constructor walks the inflated tree once, using
 * sViewsWithIds to place each view that has an id at a fixed index of an 11-slot array, and passes
 * those views up to V2HeadReserveBinding. No expressions are bound, so the rebind cycle only moves
 * mDirtyFlags: invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2HeadReserveBindingImpl extends V2HeadReserveBinding {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; for example R.id.recycler maps to 1
        // and bindings[1] becomes the recycler argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.info_ll, 4);
        sViewsWithIds.put(R.id.nick, 5);
        sViewsWithIds.put(R.id.praise, 6);
        sViewsWithIds.put(R.id.focus_on_fl, 7);
        sViewsWithIds.put(R.id.focus_on_tv, 8);
        sViewsWithIds.put(R.id.focus_on_iv, 9);
        sViewsWithIds.put(R.id.state, 10);
    }
    // views
    @NonNull
    private final com.velbevo.core.widgets.safestatus.SafeLinearLayout mboundView0;

    public V2HeadReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at index 0 plus the ten ids at 1 to 10. It must stay
        // above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private V2HeadReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the id names a view of that class in the layout; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.velbevo.meipinxiu.widget.empty.StateView) bindings[10]
            );
        this.mboundView0 = (com.velbevo.core.widgets.safestatus.SafeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup from that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1, leaving one pending bind for
        // executeBindings to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is what hasPendingBindings reports; requestRebind then schedules
                // executeBindings.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, under the same lock as invalidateAll, because no view value
        // depends on a binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
