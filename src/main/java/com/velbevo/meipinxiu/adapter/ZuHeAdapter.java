/*
 * Binds each product combination to a row that holds its own nested vertical product list and a
 * savings label. The buy button is registered as a child click view, so the host receives its taps
 * through the adapter's child-click listener. Tapping a product in the nested list opens the
 * detail screen with that product's goodsId.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.ProduceBean;
import com.velbevo.meipinxiu.beans.ZuHeBean;
import com.velbevo.meipinxiu.utils.DFUtils;

/**
 * 商品组合adapter
 */
public class ZuHeAdapter extends BaseQuickAdapter<ZuHeBean, BaseViewHolder> {
    public ZuHeAdapter() {
        super(R.layout.ui_item_zuhe);
        addChildClickViewIds(R.id.tv_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuHeBean item) {
        // A new layout manager and ShangPinAdapter are built on every bind, so a recycled row
        // never shows the previous combination's products; addData fills this fresh, empty
        // adapter.
        RecyclerView rv = helper.getView(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        ShangPinAdapter shangPinAdapter = new ShangPinAdapter();
        rv.setLayoutManager(manager);
        rv.setAdapter(shangPinAdapter);
        shangPinAdapter.addData(item.combinationEntityList);
        shangPinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the nested list, and the cast expects that adapter's
                // items to be ProduceBean.
                getContext().startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", ((ProduceBean) shangPinAdapter.getData().get(position)).goodsId));
            }
        });
        // savePrice is formatted through DFUtils.getNumPrice and wrapped in the "save this much by
        // buying the set" text.
        helper.setText(R.id.tv_shengqian,"购买组合可省"+DFUtils.getNumPrice(item.savePrice)+"元");
    }
}
