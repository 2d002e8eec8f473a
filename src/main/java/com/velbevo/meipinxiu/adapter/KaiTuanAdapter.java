/*
 * Inflates ui_item_kaituan for each PinTuanBean and registers tv_tuan for child clicks, so the
 * screen using it learns which row's button was tapped.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinTuanBean;

public class KaiTuanAdapter extends BaseQuickAdapter<PinTuanBean, BaseViewHolder> {
    public KaiTuanAdapter() {
        super(R.layout.ui_item_kaituan);
        addChildClickViewIds(R.id.tv_tuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanBean item) {

    }
}
