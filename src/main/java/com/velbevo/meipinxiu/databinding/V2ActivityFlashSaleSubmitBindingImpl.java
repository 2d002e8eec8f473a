/*
 * Connects a view tree of 25 views to the typed fields of V2ActivityFlashSaleSubmitBinding. The
 * static table gives 24 view ids slots 1 to 24 in the array that mapBindings fills, and slot 0
 * holds the root LinearLayout. The private constructor casts each slot into the superclass's
 * parameter order. Construction ends in invalidateAll, which marks the binding dirty and schedules
 * a rebind. executeBindings then only clears the flag under synchronized(this), since no variables
 * or observed fields are bound.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2ActivityFlashSaleSubmitBindingImpl extends V2ActivityFlashSaleSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. For example,
        // R.id.iv_alipay maps to 11, so bindings[11] becomes the first ImageView handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_address, 1);
        sViewsWithIds.put(R.id.ll_address, 2);
        sViewsWithIds.put(R.id.tv_area, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_tel, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_all_price, 9);
        sViewsWithIds.put(R.id.ll_alipay, 10);
        sViewsWithIds.put(R.id.iv_alipay, 11);
        sViewsWithIds.put(R.id.ll_wx, 12);
        sViewsWithIds.put(R.id.iv_wx, 13);
        sViewsWithIds.put(R.id.ll_yinlian, 14);
        sViewsWithIds.put(R.id.iv_yinlian, 15);
        sViewsWithIds.put(R.id.ll_wallet, 16);
        sViewsWithIds.put(R.id.tv_yue, 17);
        sViewsWithIds.put(R.id.tv_pay_yue, 18);
        sViewsWithIds.put(R.id.iv_wallet, 19);
        sViewsWithIds.put(R.id.tv_all_num, 20);
        sViewsWithIds.put(R.id.tv_pay_price, 21);
        sViewsWithIds.put(R.id.ll_pay_jifen, 22);
        sViewsWithIds.put(R.id.tv_shiji_jifen, 23);
        sViewsWithIds.put(R.id.tv_submit, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2ActivityFlashSaleSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 is the array size: slot 0 for the root plus the 24 ids in sViewsWithIds.
        // mapBindings fills this array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private V2ActivityFlashSaleSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange returning false.
        // Arguments follow the superclass parameter order (sorted by field name), not index order.
        // A wrong index binds the wrong view, or throws ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's plain tag. setRootTag then attaches this binding to root so it
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of the dirty flags with the single bit 0x1.
                // requestRebind then schedules executeBindings.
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
