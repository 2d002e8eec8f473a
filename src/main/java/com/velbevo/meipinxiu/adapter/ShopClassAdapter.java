/*
 * Binds each ShopClassBean to a ui_item_shop_class row showing only its title; ShopLeiAdapter
 * nests it in a grid.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ShopClassBean;

public class ShopClassAdapter extends BaseQuickAdapter<ShopClassBean, BaseViewHolder> {
    public ShopClassAdapter() {
        super(R.layout.ui_item_shop_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassBean item) {
        helper.setText(R.id.tv_name, item.title);
    }
}
