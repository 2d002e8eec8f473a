/*
 * Binds v2_dialog_report_user, a LinearLayout root holding a report TextView and a cancel
 * MaterialButton. mapBindings fills a three-slot array from the id table. The root is kept in
 * mboundView0 and the two controls go to the superclass. From then on a dirty flag under this
 * object's lock tracks whether a rebind is pending, and a rebind only clears it since the layout
 * binds no data.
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

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;

/**
 * Concrete binding for v2_dialog_report_user. The root is not a field and is kept in mboundView0.
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class V2DialogReportUserBindingImpl extends V2DialogReportUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // report maps to slot 1 and cancel maps to slot 2.
        sViewsWithIds.put(R.id.report, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public V2DialogReportUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, report and cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2DialogReportUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the MaterialButton (slot 2) before the TextView (slot 1); swapping
        // the slots would break the MaterialButton cast.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root so setRootTag can tie it to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind with all views in place.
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
            // Any id is accepted and discarded, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view update happens; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
