/*
 * Concrete binding for ui_activity_main. The public constructor fills a three-slot array with
 * mapBindings, using the static id table and the root in slot 0. The private constructor hands the
 * slots to the base fields, registers the binding on the root and requests a first rebind. With no
 * expressions, executeBindings only clears the dirty flag.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.NoScrollViewPager;

public class UiActivityMainBindingImpl extends UiActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_pager takes slot 1 and main_bottom slot 2; with the root in slot 0 that gives the
        // count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.main_bottom, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public UiActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UiActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes mainBottom before snackLayout
        // (slot 0) and viewPager (slot 1).
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (NoScrollViewPager) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so a rebind is always pending right after creation.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since zero local fields were passed to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass here; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
