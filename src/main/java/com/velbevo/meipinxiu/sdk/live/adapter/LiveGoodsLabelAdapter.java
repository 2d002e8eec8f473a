/*
 * Shows each service label of a live-room goods item as one small tag, binding only the label's
 * service name into a fixed item layout.
 */
package com.velbevo.meipinxiu.sdk.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.model.LiveDataBean;

import java.util.List;

/**
 * The service labels of a live-room goods item (e.g. "七天无理由"), one small tag each.
 */
public class LiveGoodsLabelAdapter extends BaseQuickAdapter<LiveDataBean.Goods.ServiceList, BaseViewHolder> {

    public LiveGoodsLabelAdapter(List<LiveDataBean.Goods.ServiceList> data) {
        // The given list becomes the adapter's data; every entry is drawn with the same item
        // layout.
        super(R.layout.live_item_goods_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveDataBean.Goods.ServiceList item) {
        holder.setText(R.id.label_name, item.getServiceName());
    }
}
