/*
 * Binds the ui_activity_wuliu screen: a LinearLayout root holding an info LinearLayout, two
 * RecyclerViews and two TextViews. mapBindings fills a six-slot array from the id table. The root
 * goes to mboundView0 and the other five views go to superclass fields in the superclass's own
 * order. After that, a lock-guarded dirty flag only records whether a rebind is pending, and a
 * rebind changes no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;

/**
 * Concrete binding for ui_activity_wuliu. The root is not a field and is kept in mboundView0.
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class UiActivityWuliuBindingImpl extends UiActivityWuliuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 5 by id; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_ll, 1);
        sViewsWithIds.put(R.id.wuliu_recycler, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public UiActivityWuliuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UiActivityWuliuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass order: slot 5 (empty) first, then 1, 3, 4 and 2. Putting a
        // TextView slot where a RecyclerView is cast would throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's tag on the root so setRootTag can attach this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the scheduled rebind follows full wiring; it moves the flag from all ones
        // to 1.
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
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id counts as set and nothing is stored, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
