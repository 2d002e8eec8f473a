/*
 * Lists a user's lottery wins with load-more paging, showing the prize name and win time on each
 * row. A hint line and one action button are chosen by prize type. Types 1 and 3 show a
 * where-to-view hint with the same button label. Type 2 hides the hint and keeps the button active
 * only while status is 0. Any other type hides both, and button taps are reported as child clicks.
 */
package com.velbevo.meipinxiu.adapter.lottery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.lottery.LotteryRecord;

public class RewardRecordAdapter extends BaseQuickAdapter<LotteryRecord, BaseViewHolder> implements LoadMoreModule {

    public RewardRecordAdapter() {
        super(R.layout.v2_item_reward_record);
        addChildClickViewIds(R.id.button);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LotteryRecord item) {
        TextView title = helper.getView(R.id.title);
        TextView date = helper.getView(R.id.date);
        TextView desc = helper.getView(R.id.desc);
        MaterialButton button = helper.getView(R.id.button);
        title.setText("所中奖品：" + item.getPrizeName());
        date.setText("中奖时间:" + item.getPrizeTime());
        if (item.getPrizeType() == 1) {
            //爱豆
            desc.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            desc.setText("在“爱豆账户” 中查看");
            button.setText(R.string.lottery_t5);
            // Enabled and clickable are reset in each branch because a recycled row may come from
            // a type 2 prize whose button was disabled.
            button.setEnabled(true);
            button.setClickable(true);
        } else if (item.getPrizeType() == 2) {
            //实物奖品
            desc.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            // With status 0 the button stays tappable under one label; any other status switches
            // the label and disables the button.
            if (item.getStatus() == 0) {
                button.setText(R.string.lottery_t4);
                button.setEnabled(true);
                button.setClickable(true);
            } else {
                button.setText(R.string.lottery_t6);
                button.setEnabled(false);
                button.setClickable(false);
            }
        } else if (item.getPrizeType() == 3) {
            //优惠券
            desc.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            desc.setText("在“我的服务”优惠券中查看");
            button.setText(R.string.lottery_t5);
            button.setEnabled(true);
            button.setClickable(true);
        } else {
            // The button is hidden but still re-enabled, so a row reused for another type starts
            // from an active button.
            desc.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            button.setEnabled(true);
            button.setClickable(true);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
