/*
 * Binds the customer message list layout. The public constructor walks the inflated tree once into
 * a nine-slot array. The private constructor hands the typed views to the base class, tags the
 * root and marks the binding dirty. A rebind only clears the dirty flag, and no view gets a value
 * from here.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.empty.EmptyView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import io.ylim.kit.widget.TipErrorView;

/**
 * Concrete binding for v2_fragment_customer_message_list. The root is not a field and is kept in mboundView0.
 * The layout has no variables or expressions, so only the dirty flag changes.
 */
public class V2FragmentCustomerMessageListBindingImpl extends V2FragmentCustomerMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1 and the count 9 passed below is the largest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.error_tip, 2);
        sViewsWithIds.put(R.id.notification_ll, 3);
        sViewsWithIds.put(R.id.close_notification, 4);
        sViewsWithIds.put(R.id.open_notification, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.state, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public V2FragmentCustomerMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2FragmentCustomerMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not slot order: slot 1
        // (clear) comes first, then slot 4 (close_notification), then slot 2 (error_tip), and so
        // on.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TipErrorView) bindings[2]
            , (LinearLayout) bindings[3]
            , (MaterialButton) bindings[5]
            , (SwipeRecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (EmptyView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so data binding can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout has. requestRebind schedules executeBindings,
                // which sets it back to 0.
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
