/*
 * Shows the goods attached to a coupon as a picture and a price. The price is built as ¥ followed
 * by the DFUtils-formatted value of getPrice.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

/**
 * 优惠券商品列表
 */
public class QuanProduceAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    /**
     * No child click ids are registered, so only whole-row clicks reach the host.
     */
    public QuanProduceAdapter() {
        super(R.layout.ui_item_quanproduce);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean item) {

        TextUtil.getImagePath(getContext(), item.getPic(), (ImageView) holder.getView(R.id.iv_image), 2);

        holder.setText(R.id.tv_price, "¥" + DFUtils.getNumPrice(item.getPrice()));
    }

}
