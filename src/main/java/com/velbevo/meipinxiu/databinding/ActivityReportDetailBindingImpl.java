/*
 * Concrete binding for activity_report_detail that finds the layout's views and has no variables
 * or expressions to evaluate. The public constructor maps the root into a 12-slot array, slot 0
 * being the root NestedScrollView and slots 1 to 11 coming from sViewsWithIds, and the private
 * constructor hands those slots to the parent's fields. mDirtyFlags, guarded by
 * synchronized(this), tracks pending rebinds, which executeBindings simply clears.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class ActivityReportDetailBindingImpl extends ActivityReportDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers differ from the constructor's parameter order: recycler_image is slot 9 but the
     * first argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.step, 1);
        sViewsWithIds.put(R.id.status_desc, 2);
        sViewsWithIds.put(R.id.report_time, 3);
        sViewsWithIds.put(R.id.report_type, 4);
        sViewsWithIds.put(R.id.type_nick, 5);
        sViewsWithIds.put(R.id.report_shop_name, 6);
        sViewsWithIds.put(R.id.report_desc, 7);
        sViewsWithIds.put(R.id.upload_ll, 8);
        sViewsWithIds.put(R.id.recycler_image, 9);
        sViewsWithIds.put(R.id.result_ll, 10);
        sViewsWithIds.put(R.id.report_result, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.velbevo.meipinxiu.widget.ReportStepView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so later bind calls can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks the whole binding dirty; requestRebind then schedules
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
        // With no variables declared here, every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
