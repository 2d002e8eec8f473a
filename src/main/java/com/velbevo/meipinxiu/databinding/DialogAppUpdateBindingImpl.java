/*
 * Connects the update dialog's version label, close icon, content text, progress bar, percent text
 * and button to the base binding. Beyond that it only tracks a dirty flag, which invalidateAll
 * raises and executeBindings lowers.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velbevo.meipinxiu.R;

/**
 * What the build generates for dialog_app_update (no variables or expressions): the views by id.
 */
public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids occupy slots 1 to 6 and the root takes slot 0, which gives the 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.version_name, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.percent, 5);
        sViewsWithIds.put(R.id.sure, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run 2, 5, 4, 6, 3, 1 because they follow the base constructor's parameters.
        // The three TextViews (5, 3, 1) share a type, so mixing them up would still compile but
        // show text in the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (LinearProgressIndicator) bindings[4]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings relied on, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the rebind that follows
                // sees it set.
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
