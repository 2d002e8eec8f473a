/*
 * Concrete binding for live_head_shop_car_hot_sale. The static table assigns twelve view ids to
 * slots 1 to 12, and the public constructor has mapBindings fill a thirteen-slot array, with the
 * root in slot 0. The private constructor passes those slots to the base fields. No expressions
 * are bound, so the dirty flag only tracks whether a rebind was requested, and executeBindings
 * only clears it.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.widgets.text.AbcNumItalicText;

public class LiveHeadShopCarHotSaleBindingImpl extends LiveHeadShopCarHotSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 12 here; with the root in slot 0 that gives the 13 passed to mapBindings.
        // Adding an id means raising that count and passing the new slot to the constructor.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.layer_rl, 2);
        sViewsWithIds.put(R.id.count_ll, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.label_fl, 5);
        sViewsWithIds.put(R.id.label_recycler, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.btn_ll, 8);
        sViewsWithIds.put(R.id.add_car, 9);
        sViewsWithIds.put(R.id.go_shop, 10);
        sViewsWithIds.put(R.id.pay_number, 11);
        sViewsWithIds.put(R.id.price, 12);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LiveHeadShopCarHotSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiveHeadShopCarHotSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order: for example, slot 9
        // (add_car) comes first as addCar, slot 10 becomes goShop, and slot 0 ends up last as the
        // root field.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (AbcNumItalicText) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[10]
            , (ShapeableImageView) bindings[1]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[0]
            );
        // Same object as the root field, held privately so its tag can be cleared here.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag and requesting a rebind leaves hasPendingBindings true until the
        // scheduled executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep whatever state callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
