/*
 * Binds the reserve-live goods detail screen: a goods detail view, a circular loading indicator,
 * and a bottom bar with two text buttons. mapBindings fills a six-slot array from sViewsWithIds.
 * The five mapped views go to superclass fields, while the root in slot 0 gets its tag cleared but
 * is not kept in any field. A dirty flag under this object's lock then marks pending rebinds,
 * which only clear it.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.sdk.live.widget.LiveGoodsDetailView;

/**
 * Concrete binding for v2_activity_live_reserve_goods_detail. Its root (slot 0) is the
 * CoordinatorLayout; the layout has no variables or expressions.
 */
public class V2ActivityLiveReserveGoodsDetailBindingImpl extends V2ActivityLiveReserveGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5: detail, loading, bottom_ll, tv_addcar and tv_buy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.tv_addcar, 4);
        sViewsWithIds.put(R.id.tv_buy, 5);
    }

    public V2ActivityLiveReserveGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ActivityLiveReserveGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass order, which differs from the slots: 3 (bottom bar), 1, 2, 4, 5.
        // A wrong slot would fail the cast, e.g. a TextView cast to LiveGoodsDetailView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LiveGoodsDetailView) bindings[1]
            , (CircularProgressIndicator) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just above through a plain View cast, since no field holds
        // the root; here the root is linked to this binding.
        setRootTag(root);
        // Sets the flag from all ones to 1 and queues the first rebind after all views are wired.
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
            // True until the queued rebind clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted and dropped, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no rebind is ever requested here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the rebind just resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
