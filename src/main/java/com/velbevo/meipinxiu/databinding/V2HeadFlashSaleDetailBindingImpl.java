/*
 * Implements the detail layout's binding by finding its 56 id-bearing views plus the root in one
 * pass over the view tree and passing them to the abstract parent. A static table maps each view
 * id to a slot in the bindings array. The private constructor reads those slots, tags the root so
 * the binding can be found from it, and marks the binding dirty. The layout has no variables or
 * observable fields, so a rebind only clears the dirty flag and writes to no view.
 */
package com.velbevo.meipinxiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2HeadFlashSaleDetailBindingImpl extends V2HeadFlashSaleDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, which is why numbering starts at 1. For example, R.id.discount_price_tv maps to
        // 21, so the constructor reads that view from bindings[21].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 1);
        sViewsWithIds.put(R.id.fl_top, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_shopcar, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.tv_pos, 7);
        sViewsWithIds.put(R.id.ll_info, 8);
        sViewsWithIds.put(R.id.flash_sale_price, 9);
        sViewsWithIds.put(R.id.hour, 10);
        sViewsWithIds.put(R.id.minute, 11);
        sViewsWithIds.put(R.id.second, 12);
        sViewsWithIds.put(R.id.ll_active, 13);
        sViewsWithIds.put(R.id.tv_manjian, 14);
        sViewsWithIds.put(R.id.tv_fanjifen, 15);
        sViewsWithIds.put(R.id.tv_look, 16);
        sViewsWithIds.put(R.id.tv_produce_name, 17);
        sViewsWithIds.put(R.id.tv_content, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.tv_old_Price, 20);
        sViewsWithIds.put(R.id.discount_price_tv, 21);
        sViewsWithIds.put(R.id.tv_num, 22);
        sViewsWithIds.put(R.id.ll_guige, 23);
        sViewsWithIds.put(R.id.tv_guige, 24);
        sViewsWithIds.put(R.id.ll_address, 25);
        sViewsWithIds.put(R.id.tv_city, 26);
        sViewsWithIds.put(R.id.tv_yunfei, 27);
        sViewsWithIds.put(R.id.tv_address, 28);
        sViewsWithIds.put(R.id.ll_baozhang, 29);
        sViewsWithIds.put(R.id.tv_baozhang, 30);
        sViewsWithIds.put(R.id.ll_huodong, 31);
        sViewsWithIds.put(R.id.tv_huodong, 32);
        sViewsWithIds.put(R.id.ll_canshu, 33);
        sViewsWithIds.put(R.id.tv_canshu, 34);
        sViewsWithIds.put(R.id.ll_pindan, 35);
        sViewsWithIds.put(R.id.ll_more_pindan, 36);
        sViewsWithIds.put(R.id.tv_all, 37);
        sViewsWithIds.put(R.id.recyclerView_pindan, 38);
        sViewsWithIds.put(R.id.ll_2, 39);
        sViewsWithIds.put(R.id.ll_pingjia, 40);
        sViewsWithIds.put(R.id.tv_ping_num, 41);
        sViewsWithIds.put(R.id.ll_more_pingjia, 42);
        sViewsWithIds.put(R.id.tv_haopingdu, 43);
        sViewsWithIds.put(R.id.recyclerView_ping, 44);
        sViewsWithIds.put(R.id.ll_shop, 45);
        sViewsWithIds.put(R.id.iv_shop_logo, 46);
        sViewsWithIds.put(R.id.tv_shop_name, 47);
        sViewsWithIds.put(R.id.shop_cert_ll, 48);
        sViewsWithIds.put(R.id.star_shangpin, 49);
        sViewsWithIds.put(R.id.tv_pingfen, 50);
        sViewsWithIds.put(R.id.tv_guanzhuliang, 51);
        sViewsWithIds.put(R.id.ll_zuhe, 52);
        sViewsWithIds.put(R.id.ll_more_zuhe, 53);
        sViewsWithIds.put(R.id.recyclerView_zuhe, 54);
        sViewsWithIds.put(R.id.ll_xiangqing, 55);
        sViewsWithIds.put(R.id.wv_recharge, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a pending rebind. The starting value of -1 is also nonzero, so the binding
     * counts as pending even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public V2HeadFlashSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 57 is the 56 mapped ids plus slot 0 for the root. It must grow
        // whenever an id is added to sViewsWithIds, or the new slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private V2HeadFlashSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which fits onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[48]
            , (com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (com.velbevo.meipinxiu.widget.square.SquareViewPager) bindings[3]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[56]
            );
        // Slot 0 holds the layout's root LinearLayout. Its tag, which mapBindings used to
        // recognize the root, is cleared so it does not stay on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, so DataBindingUtil.getBinding on the root view
        // returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the binding's own lock because invalidateAll may
        // run on another thread while executeBindings runs on the main thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // invalidations before the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction or invalidateAll until executeBindings clears
            // it, so this returns true only in that window.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty flag is reset and no view is written, so the views keep whatever state
        // other code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
