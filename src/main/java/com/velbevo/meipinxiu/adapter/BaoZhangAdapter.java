/*
 * Binds each service item to a row, with serviceName as the title and the serviceContnet field as
 * the body text. This adapter registers no child clicks.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.BaoZhangBean;

public class BaoZhangAdapter extends BaseQuickAdapter<BaoZhangBean, BaseViewHolder> {

    public BaoZhangAdapter() {
        super(R.layout.ui_item_baozhang);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoZhangBean baoZhangBean) {
        helper.setText(R.id.tv_title,baoZhangBean.serviceName);
        helper.setText(R.id.tv_content,baoZhangBean.serviceContnet);
    }
}
