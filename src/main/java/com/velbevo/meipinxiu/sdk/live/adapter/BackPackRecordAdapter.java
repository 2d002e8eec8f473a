/*
 * Binds backpack record beans to item_backpack_record rows, showing the name, the creation time
 * and a labelled type text, and provides the load-more module that the record list uses to page.
 */
package com.velbevo.meipinxiu.sdk.live.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.sdk.live.bean.BackPackRecordBean;

/**
 * 背包记录
 */
public class BackPackRecordAdapter extends BaseQuickAdapter<BackPackRecordBean, BaseViewHolder> implements LoadMoreModule {

    public BackPackRecordAdapter(){
        super(R.layout.item_backpack_record);
    }




    /**
     * Returning a BaseLoadMoreModule here is what lets callers use getLoadMoreModule() on this
     * adapter for paging.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, BackPackRecordBean item) {
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView type = holder.getView(R.id.type);
        name.setText(item.getName());
        time.setText(item.getCreateTime());
        // The fixed prefix reads "Type:" and is joined to the bean's type text.
        type.setText("类型："+item.getTypeContent());

    }
}
