/*
 * Shows each LabelBean as a pair of texts, activeLabel in tv_type and activeValue in tv_jifen,
 * using the ui_item_lebal row layout; no child-click views are registered.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.LabelBean;

public class LabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public LabelAdapter() {
        super(R.layout.ui_item_lebal);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        helper.setText(R.id.tv_type, item.activeLabel);
        helper.setText(R.id.tv_jifen, item.activeValue);
    }
}
