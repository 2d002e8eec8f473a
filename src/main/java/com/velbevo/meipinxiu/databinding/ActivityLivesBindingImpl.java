/*
 * Hands the lives screen's status view, toolbar, back button, indicator and pager to the base
 * binding. Its only state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.velbevo.core.widget.StatusView;
import com.velbevo.meipinxiu.R;

/**
 * Concrete binding for activity_lives. The root is not a field and is kept in mboundView0.
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class ActivityLivesBindingImpl extends ActivityLivesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 5, and mapBindings gets 6 because slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.magic, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLivesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts jump between slots (3, 4, 1, 2, 5) because they must follow the base
        // constructor's parameter order. The toolbar slot is cast to LinearLayout, so the layout's
        // toolbar view must be a LinearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (MagicIndicator) bindings[4]
            , (StatusView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after all fields are assigned, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's initial all-ones value is replaced here, so after construction the
                // flag is exactly 1.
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
        // Clearing to 0 is all a rebind does here, and it makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
