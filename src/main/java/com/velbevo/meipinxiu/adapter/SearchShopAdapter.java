/*
 * Shows each store found by a search, with its logo, name, follow count, score, star rating and a
 * three-column grid of its goods. Taps are handled inside the adapter: a goods cell opens
 * DetailsActivity and the enter-store button opens ShopActivity, each passing an id extra.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.ShopTuiBean;
import com.velbevo.meipinxiu.utils.TextUtil;

//店铺列表
public class SearchShopAdapter extends BaseQuickAdapter<ShopTuiBean, BaseViewHolder> {
    public SearchShopAdapter() {
        super(R.layout.ui_item_search_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopTuiBean item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and DianPinAdapter are made on every bind, so a recycled row never
        // keeps the previous store's goods or click handler.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        DianPinAdapter dianPinAdapter = new DianPinAdapter();//商品列表
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(dianPinAdapter);
        dianPinAdapter.addData(item.goods);
        dianPinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FLAG_ACTIVITY_NEW_TASK lets the start work even when the adapter's context is
                // not an Activity. The position indexes the inner adapter's data, so it names the
                // tapped goods item.
                getContext().startActivity(new Intent(getContext(), DetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", dianPinAdapter.getData().get(position).getId()));
            }
        });
        //进店
        holder.getView(R.id.tv_jindian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is set directly on the view rather than through child click ids,
                // so the host's child click listener never sees this tap.
                getContext().startActivity(new Intent(getContext(), ShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", item.id));
            }
        });

        //店铺头像
        TextUtil.getImagePath(getContext(), item.storePicture, (ImageView) holder.getView(R.id.iv_shop_logo), 2);
        //店铺名
        holder.setText(R.id.tv_shop_name, item.name);
        //关注量
        holder.setText(R.id.tv_guanzhuliang,item.follow);
        //评分
        holder.setText(R.id.tv_pingfen, "" + item.starRating);
        //星级
        ScaleRatingBar ratingBar = holder.getView(R.id.star_shangpin);
        // The same starRating feeds both the score text, made a string by concatenation, and the
        // bar.
        ratingBar.setRating(item.starRating);
    }
}
