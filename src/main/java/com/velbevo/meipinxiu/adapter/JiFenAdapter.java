/*
 * Lists point-history entries in the wallet row layout. Each entry shows its remark, creation time
 * and signed point amount.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.JiFenBean;

public class JiFenAdapter extends BaseQuickAdapter<JiFenBean, BaseViewHolder> {

    public JiFenAdapter() {
        super(R.layout.ui_item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenBean item) {

        helper.setText(R.id.tv_content, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Type 1 is shown as a gain and every other type as a deduction. For example, integral 50
        // with type 2 is shown as "-50".
        if (item.getType() == 1) {
            helper.setText(R.id.tv_score, "+" + item.getIntegral());
        } else {
            helper.setText(R.id.tv_score, "-" + item.getIntegral());
        }
    }
}
