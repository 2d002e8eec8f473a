/*
 * Inflates ui_item_dazhe rows for DaZheBean items. convert writes nothing, so each row shows only
 * what the layout itself contains.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.DaZheBean;

public class DaZheAdapter extends BaseQuickAdapter<DaZheBean, BaseViewHolder> {

    public DaZheAdapter() {
        super(R.layout.ui_item_dazhe);
    }

    /**
     * Left empty; no field of the item reaches the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, DaZheBean item) {

    }
}
