/*
 * Lists followed shops. Each row shows the shop's avatar, its name and its follower count. A
 * horizontal strip of the shop's goods opens the product detail screen when one is tapped. The
 * live badge is shown only for shops of type 1. Taps on live_ll reach the host screen through the
 * child-click listener.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.FollowBean;
import com.velbevo.meipinxiu.utils.TextUtil;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public FollowAdapter() {
        super(R.layout.ui_item_guanzhu);
        // Registers live_ll so its taps reach the host's child-click listener rather than the
        // row's item click.
        addChildClickViewIds(R.id.live_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {

        TextUtil.getImagePath(getContext(), item.image, (ImageView) helper.getView(R.id.iv_head), 1);

        helper.setText(R.id.tv_name, item.shopName);
        helper.setText(R.id.tv_num, item.follow + "人关注");

        // A new layout manager and PicAdapter are built on every bind. Because of this, a recycled
        // row never keeps the goods of the shop it showed before.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        PicAdapter adapter = new PicAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.addData(item.goodsList);

        // The tapped goods item's goodsId is passed as the "id" extra. The list is read from the
        // inner adapter, so the position refers to the strip and not to the outer row.
        adapter.setOnItemClickListener(((adapter1, view, position) ->
                getContext().startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("id", adapter.getData().get(position).goodsId))));

        LinearLayout live_ll = helper.getView(R.id.live_ll);
        LottieAnimationView lottie2 = helper.getView(R.id.lottie);

        // Type 1 shows the live badge; every other type hides it.
        if (item.getType() == 1) {
            live_ll.setVisibility(View.VISIBLE);
        } else {
            live_ll.setVisibility(View.GONE);
        }
        // Plays on every bind, whether or not live_ll is visible.
        lottie2.playAnimation();
    }
}
