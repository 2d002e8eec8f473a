/*
 * Inflates ui_item_huodong rows for HuoDongBean items. convert writes nothing, so rows show only
 * the layout's own content.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.HuoDongBean;

public class HuoDongAdapter extends BaseQuickAdapter<HuoDongBean, BaseViewHolder> {

    public HuoDongAdapter() {
        super(R.layout.ui_item_huodong);
    }

    /**
     * Empty body; no field of the item is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, HuoDongBean item) {

    }
}
