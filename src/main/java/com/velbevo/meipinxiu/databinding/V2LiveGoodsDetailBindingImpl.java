/*
 * Concrete binding for v2_live_goods_detail. Its public constructor calls mapBindings, which walks
 * the inflated tree and stores each view whose id is in sViewsWithIds at the mapped index of a
 * 56-slot array, with the root at index 0. The private constructor casts each slot to its widget
 * type and passes them to V2LiveGoodsDetailBinding. No expressions are bound, so the rebind cycle
 * only moves mDirtyFlags: invalidateAll sets it to 1 and calls requestRebind, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it.
 */
package com.velbevo.meipinxiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.R;

public class V2LiveGoodsDetailBindingImpl extends V2LiveGoodsDetailBinding {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static and shared by every instance, so the id-to-slot table is built once per class load.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 55 with no gaps or repeats. A new view needs the next free slot, a
        // larger array size in the public constructor, and a cast argument at its field's position
        // in the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.scroll_view maps to 1, so bindings[1] is cast to NestedScrollView and
        // passed as scrollView.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_1, 2);
        sViewsWithIds.put(R.id.fl_top, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.tv_pos, 5);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.ll_active, 7);
        sViewsWithIds.put(R.id.tv_manjian, 8);
        sViewsWithIds.put(R.id.tv_fanjifen, 9);
        sViewsWithIds.put(R.id.tv_look, 10);
        sViewsWithIds.put(R.id.tv_produce_name, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.unit_start, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.ll_max, 15);
        sViewsWithIds.put(R.id.tv_max_price, 16);
        sViewsWithIds.put(R.id.tv_old_Price, 17);
        sViewsWithIds.put(R.id.discount_price_tv, 18);
        sViewsWithIds.put(R.id.tv_num, 19);
        sViewsWithIds.put(R.id.ll_guige, 20);
        sViewsWithIds.put(R.id.tv_guige, 21);
        sViewsWithIds.put(R.id.ll_address, 22);
        sViewsWithIds.put(R.id.tv_city, 23);
        sViewsWithIds.put(R.id.tv_yunfei, 24);
        sViewsWithIds.put(R.id.tv_address, 25);
        sViewsWithIds.put(R.id.ll_baozhang, 26);
        sViewsWithIds.put(R.id.tv_baozhang, 27);
        sViewsWithIds.put(R.id.ll_huodong, 28);
        sViewsWithIds.put(R.id.tv_huodong, 29);
        sViewsWithIds.put(R.id.ll_canshu, 30);
        sViewsWithIds.put(R.id.tv_canshu, 31);
        sViewsWithIds.put(R.id.ll_pindan, 32);
        sViewsWithIds.put(R.id.ll_more_pindan, 33);
        sViewsWithIds.put(R.id.tv_all, 34);
        sViewsWithIds.put(R.id.recyclerView_pindan, 35);
        sViewsWithIds.put(R.id.ll_2, 36);
        sViewsWithIds.put(R.id.ll_pingjia, 37);
        sViewsWithIds.put(R.id.tv_ping_num, 38);
        sViewsWithIds.put(R.id.ll_more_pingjia, 39);
        sViewsWithIds.put(R.id.tv_haopingdu, 40);
        sViewsWithIds.put(R.id.recyclerView_ping, 41);
        sViewsWithIds.put(R.id.ll_shop, 42);
        sViewsWithIds.put(R.id.iv_shop_logo, 43);
        sViewsWithIds.put(R.id.tv_shop_name, 44);
        sViewsWithIds.put(R.id.shop_cert_ll, 45);
        sViewsWithIds.put(R.id.star_shangpin, 46);
        sViewsWithIds.put(R.id.tv_pingfen, 47);
        sViewsWithIds.put(R.id.tv_guanzhuliang, 48);
        sViewsWithIds.put(R.id.ll_zuhe, 49);
        sViewsWithIds.put(R.id.ll_more_zuhe, 50);
        sViewsWithIds.put(R.id.recyclerView_zuhe, 51);
        sViewsWithIds.put(R.id.ll_xiangqing, 52);
        sViewsWithIds.put(R.id.wv_recharge, 53);
        // iv_backs sits at slot 54, yet its field is third in the superclass constructor, which is
        // why bindings[54] appears third in the argument list below.
        sViewsWithIds.put(R.id.iv_backs, 54);
        sViewsWithIds.put(R.id.ll_tab, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V2LiveGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the root slot 0 plus ids 1 to 55; it must be at least one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private V2LiveGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the id names a view of that class in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[45]
            , (com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (com.velbevo.meipinxiu.widget.square.SquareViewPager) bindings[4]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[53]
            );
        // Slot 0 holds the root LinearLayout itself, which is why the id table starts at 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced by 1 here, leaving one pending bind
        // that executeBindings only clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class; because nothing is bound, the only
        // visible effect is the flag dropping to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so it
        // sees their writes.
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
            // Accepts any variable id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view value depends on a binding; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
