/*
 * Builds the concrete holder for the URL config dialog. A static table gives each of the fourteen
 * id'd views a slot index, mapBindings collects the views from the root into that many slots plus
 * the root, and the private constructor reorders the slots into the parent's alphabetical
 * parameter list. No variables or observed fields are handled, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2DialogUrlConfigBindingImpl extends V2DialogUrlConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root MaterialCardView, so the fourteen ids use slots 1 to 14,
        // giving the 15 passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb1, 2);
        sViewsWithIds.put(R.id.rb2, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.et, 6);
        sViewsWithIds.put(R.id.kefu_text, 7);
        sViewsWithIds.put(R.id.kefu_card, 8);
        sViewsWithIds.put(R.id.kefu_et, 9);
        sViewsWithIds.put(R.id.kefu_text2, 10);
        sViewsWithIds.put(R.id.kefu_card2, 11);
        sViewsWithIds.put(R.id.kefu_et2, 12);
        sViewsWithIds.put(R.id.commit, 13);
        sViewsWithIds.put(R.id.histroy, 14);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public V2DialogUrlConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must equal the root slot plus every entry in sViewsWithIds; a smaller count
        // would leave no room for the highest slot, 14 for histroy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V2DialogUrlConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order, so each cast
        // picks its slot from the table: card comes first but reads bindings[5], commit reads
        // bindings[13], and rg near the end reads bindings[1]. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root card itself; its plain tag is cleared before setRootTag records
        // this holder on the root.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so bindings count as pending even before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 local field count means no fields are registered for change
        // events.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so executing only resets the flags, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
