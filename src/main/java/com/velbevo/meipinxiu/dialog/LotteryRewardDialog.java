/*
 * Shows a won prize's name and image in a dialog with a confirm control and a close control, both
 * of which only dismiss it.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.velbevo.core.dialog.BaseDialog;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.lottery.LotteryResult;

/**
 * @Description：抽奖-中奖弹窗
 */
public class LotteryRewardDialog extends BaseDialog {

    public LotteryRewardDialog(@NonNull Context context, LotteryResult rewardItemBean) {
        super(context);

        this.width(-2);
        ImageView ivImage = findViewById(R.id.image);
        TextView tvName = findViewById(R.id.name);
        // With a null result the views keep what the layout defines; otherwise Glide loads
        // prizeImage into the image view.
        if (rewardItemBean != null) {
            tvName.setText(rewardItemBean.prizeName);
            Glide.with(context).load(rewardItemBean.prizeImage).into(ivImage);
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int resLayoutId() {
        return R.layout.v2_dialog_reward_lottery;
    }
}
