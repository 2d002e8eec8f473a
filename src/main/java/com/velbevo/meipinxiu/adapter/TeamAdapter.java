/*
 * Binds one team member row with avatar, nickname, masked phone number and amount.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;

public class TeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    public TeamAdapter() {
        super(R.layout.ui_item_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean teamBean) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar is loaded into iv_head through TextUtil.getImagePath with 1 as its last
        // argument, where other adapters here pass 2.
        TextUtil.getImagePath(getContext(), teamBean.getAvatar(), iv_head,1);
        helper.setText(R.id.tv_name, teamBean.getNickname());
        // The view shows what hidePhoneNum returns, not the raw tel.
        helper.setText(R.id.tv_tel, StringUtil.hidePhoneNum(teamBean.getTel()));
        helper.setText(R.id.tv_money, "¥ " + DFUtils.getNumPrice(teamBean.getPrice()));
    }
}
