/*
 * Connects a view tree rooted at a SafeRelativeLayout to V2ActivityLotteryBinding. The static
 * table gives 14 view ids slots 1 to 14 in the array that mapBindings fills, and slot 0 holds the
 * root. The private constructor casts each slot into the superclass's field order. No variables or
 * observed fields are bound. Construction calls invalidateAll to mark the binding dirty and
 * schedule a rebind, and executeBindings only clears the flags, all under synchronized(this).
 */
package com.velbevo.meipinxiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2ActivityLotteryBindingImpl extends V2ActivityLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.back maps to 14, so bindings[14] becomes the back ImageView, the first
        // argument to super. R.id.base maps to 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base, 1);
        sViewsWithIds.put(R.id.pan_rl, 2);
        sViewsWithIds.put(R.id.luck, 3);
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.reward, 6);
        sViewsWithIds.put(R.id.marquee_ll, 7);
        sViewsWithIds.put(R.id.marquee, 8);
        sViewsWithIds.put(R.id.reward_ll, 9);
        sViewsWithIds.put(R.id.title1, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.rule_ll, 12);
        sViewsWithIds.put(R.id.rule_tv, 13);
        sViewsWithIds.put(R.id.back, 14);
    }
    @NonNull
    private final com.velbevo.meipinxiu.widget.safe.SafeRelativeLayout mboundView0;

    public V2ActivityLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V2ActivityLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Indices jump because arguments follow the
        // superclass parameter order. A wrong index binds the wrong view, or throws
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.velbevo.meipinxiu.widget.turntable.LotteryPanLayout) bindings[3]
            , (com.xuexiang.xui.widget.textview.marqueen.MarqueeView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // The root is kept in a private field and is not exposed through the superclass.
        this.mboundView0 = (com.velbevo.meipinxiu.widget.safe.SafeRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-ones starting flags for the single dirty bit, then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction or invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because no field here holds a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole update, because nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
