/*
 * Lists reasons as plain text, one ReasonBean per row, with only its reason field shown in
 * tv_reason; no child views report clicks.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ReasonBean;

public class ReasonAdapter extends BaseQuickAdapter<ReasonBean, BaseViewHolder> {

    public ReasonAdapter() {
        super(R.layout.ui_item_reason);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReasonBean item) {
        holder.setText(R.id.tv_reason,item.reason);
    }

}
