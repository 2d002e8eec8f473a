/*
 * Shows search history entries, one SearchBean per row with getContent in tv_name; no child clicks
 * are registered.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.SearchBean;

public class SearchAdapter  extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.ui_item_history);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean searchBean) {
        baseViewHolder.setText(R.id.tv_name,searchBean.getContent());
    }
}
