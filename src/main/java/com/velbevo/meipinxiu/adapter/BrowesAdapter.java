/*
 * Binds browsing-history groups: each row shows the group's update time and a nested three-column
 * grid of the goods in its entityList. Only the delete text reports child clicks to the host. A
 * tap on a nested good opens DetailsActivity with that good's goodsId.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.BrowesBean;

public class BrowesAdapter extends BaseQuickAdapter<BrowesBean, BaseViewHolder> {

    public BrowesAdapter() {
        super(R.layout.ui_item_browes);
        addChildClickViewIds(R.id.delete_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowesBean baozhangBean) {

        RecyclerView rlv = helper.getView(R.id.recyclerView);

        GridLayoutManager layoutManager  = new GridLayoutManager(getContext(),3);

        // A fresh inner adapter and layout manager are made on every bind, so a recycled row
        // starts from an empty grid before this group's goods are added.
        BrowesTwoAdapter mAdapter = new BrowesTwoAdapter();

        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(mAdapter);

        mAdapter.addData(baozhangBean.entityList);

        // The position is an index into the nested adapter's data, so the id comes from the tapped
        // good in this row's group.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            getContext().startActivity(new Intent(getContext(), DetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id",mAdapter.getData().get(position).goodsId));
        });

        helper.setText(R.id.tv_time,baozhangBean.updateTime);
    }
}
