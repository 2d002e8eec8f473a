/*
 * Supplies ui_item_pin_produce as the row layout for PinProduceBean lists; convert is empty, so
 * rows show only what the layout itself defines.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinProduceBean;

public class PinProduceAdapter extends BaseQuickAdapter<PinProduceBean, BaseViewHolder> {

    public PinProduceAdapter() {
        super(R.layout.ui_item_pin_produce);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PinProduceBean pinProduceBean) {

    }

}
