/*
 * Binds one recommendation section: its title above a two-column grid of products, each of which
 * opens the detail screen for that product when tapped.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.TuiJianBean;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianBean, BaseViewHolder> {
    public TuiJianAdapter() {
        super(R.layout.ui_item_tuijian);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianBean tuiJianBean) {
        helper.setText(R.id.tv_title, tuiJianBean.title);
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        // A new grid manager and inner adapter are built on every bind, so each section shows only
        // its own getList() items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        TuiJianProduceAdapter jianProduceAdapter = new TuiJianProduceAdapter();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(jianProduceAdapter);
        jianProduceAdapter.addData(tuiJianBean.getList());
        // The listener reads the inner adapter's data at the tapped position; for example, tapping
        // the third tile passes getData().get(2).id as the id extra to DetailsActivity.
        jianProduceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getContext().startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id",jianProduceAdapter.getData().get(position).id
                ));
            }
        });
    }
}
