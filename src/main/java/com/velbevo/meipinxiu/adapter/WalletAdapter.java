/*
 * Binds one wallet record: its remark, creation time, signed amount and a pending marker.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.WalletBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.ui_item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean walletBean) {
        helper.setText(R.id.tv_content, walletBean.getRemark()); //remark
        helper.setText(R.id.tv_time, walletBean.getCreateTime());   //createTime
        TextView tv_score = helper.getView(R.id.tv_score);
        // The sign comes from type, not from the amount: type 1 shows + in the theme color, and
        // any other type shows - in theme_blacker, e.g. money 5 with type 2 reads - followed by
        // getNumPrice of 5.
        if (walletBean.getType() == 1) {
            //增加
            tv_score.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            helper.setText(R.id.tv_score, "+" + DFUtils.getNumPrice(walletBean.getMoney()));
        } else {
            //减少
            tv_score.setTextColor(getContext().getResources().getColor(R.color.theme_blacker));
            helper.setText(R.id.tv_score, "-" + DFUtils.getNumPrice(walletBean.getMoney()));
        }
        // tv_ing is set in both branches because the row view is reused for other records; only
        // state 1 shows it.
        if (walletBean.getState() == 1) {
            //待入账
            helper.getView(R.id.tv_ing).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_ing).setVisibility(View.GONE);
        }
    }
}
