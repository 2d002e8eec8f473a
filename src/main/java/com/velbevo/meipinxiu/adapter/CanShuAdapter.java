/*
 * Binds product parameters to rows, with paramName in the name field and paramValue in the content
 * field; no clicks are registered here.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.CanShuBean;

public class CanShuAdapter extends BaseQuickAdapter<CanShuBean, BaseViewHolder> {

    public CanShuAdapter() {
        super(R.layout.ui_item_canshu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanShuBean item) {

        helper.setText(R.id.tv_name,item.paramName);
        helper.setText(R.id.tv_content,item.paramValue);

    }
}
