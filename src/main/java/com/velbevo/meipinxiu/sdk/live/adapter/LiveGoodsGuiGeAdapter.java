/*
 * Lists the spec options of a live-room product and highlights the row whose position equals
 * index, which starts at -1 so that nothing is highlighted. changeItem moves the highlight and
 * notifies the registered callback, and getChangeItem returns the highlighted goods.
 */
package com.velbevo.meipinxiu.sdk.live.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.model.PlaceOrderGoods;

/**
 * 直播间商品规格列表
 */
public class LiveGoodsGuiGeAdapter extends BaseQuickAdapter<PlaceOrderGoods, BaseViewHolder> {

    private int index = -1;

    public LiveGoodsGuiGeAdapter() {
        super(R.layout.live_item_goods_guige);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlaceOrderGoods item) {
        TextView viewById = holder.getView(R.id.text);
        viewById.setText(item.getSpecName());
        // The highlight is matched by adapter position, not by item, so it stays on the same slot
        // if the data list changes.
        if (holder.getAbsoluteAdapterPosition() == index) {
            viewById.setBackgroundResource(R.drawable.live_guige_select);
            viewById.setTextColor(Color.parseColor("#EF024B"));
        } else {
            viewById.setBackgroundResource(R.drawable.live_guige_normal);
            viewById.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Redraws and fires the callback even when pos equals the current index.
     */
    public void changeItem(int pos) {
        if (index != pos) {
            index = pos;
        }
        notifyDataSetChanged();
        if (onItemChangeCall != null) {
            onItemChangeCall.apply();
        }
    }

    public PlaceOrderGoods getChangeItem() {
        // Covers both the case of no choice and an index beyond a shorter data list, and returns
        // null in either case.
        if (index != -1&&index<getData().size()) {
            return getData().get(index);
        }
        return null;
    }

    private Function.Fun onItemChangeCall;

    public void setOnItemChangeCall(Function.Fun which) {
        this.onItemChangeCall = which;
    }
}
