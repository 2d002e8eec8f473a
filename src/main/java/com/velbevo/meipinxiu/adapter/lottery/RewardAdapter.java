/*
 * Shows lottery prizes as square cells, each with an image and a name. The side length is computed
 * once in the constructor and applied to every row as it is bound.
 */
package com.velbevo.meipinxiu.adapter.lottery;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;

public class RewardAdapter extends BaseQuickAdapter<LotteryDataBean.PrizeList, BaseViewHolder> {

    private final int size;

    public RewardAdapter() {
        super(R.layout.v2_item_lottery_reward);
        // The side is the screen's shorter dimension, minus 80dp in pixels, divided by three. For
        // example, at 1080px with 80dp equal to 240px, (1080 - 240) / 3 = 280px.
        size = (ScreenUtil.getScreenMinOrientationSize(BaseApp.getInstance()) - ScreenUtil.dip2px(BaseApp.getInstance(), 80)) / 3;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LotteryDataBean.PrizeList item) {
        // Replacing the layout params on each bind keeps every cell square, whatever size the item
        // layout declares.
        helper.itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView imageView = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);
        imageView.setImageResource(R.mipmap.logo);
        Glide.with(imageView).load(item.image).into(imageView);
        name.setText(item.name);
    }
}
