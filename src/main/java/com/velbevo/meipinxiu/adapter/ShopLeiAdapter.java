/*
 * Shows category rows, each with a title and a nested two-column grid of its children drawn by a
 * fresh ShopClassAdapter. Tapping a child posts that ShopClassBean itself on the default EventBus,
 * so the choice reaches subscribers without a callback through this adapter.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ShopLeiBean;

import org.greenrobot.eventbus.EventBus;

public class ShopLeiAdapter extends BaseQuickAdapter<ShopLeiBean, BaseViewHolder> {


    public ShopLeiAdapter() {
        super(R.layout.ui_item_shoplei);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopLeiBean item) {
        helper.setText(R.id.tv_name, item.title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new grid manager and child adapter are made on every bind, so a recycled row shows
        // only the children of the item now bound.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        ShopClassAdapter shopClassAdapter = new ShopClassAdapter();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(shopClassAdapter);
        shopClassAdapter.addData(item.children);
        shopClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(shopClassAdapter.getData().get(position));

            }
        });


    }

}
