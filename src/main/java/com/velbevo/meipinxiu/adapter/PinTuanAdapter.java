/*
 * Binds group-deal product rows: prices, a start-or-join button, and, for a product with an open
 * group, member avatars, joined and missing counts and a timer written through
 * TimeUtil.timeFormatDao. A groupId of "0" marks a product with no open group. Both convert
 * overloads start the timer, but only the payload one also hides the group block when expireTime
 * is zero or less.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.widget.PileAvertView;

import java.util.List;

public class PinTuanAdapter extends BaseQuickAdapter<PinTuanBean, BaseViewHolder> {

    public PinTuanAdapter() {
        super(R.layout.ui_item_pintuan);
        // Only tv_tuan clicks reach the child-click listener.
        addChildClickViewIds(R.id.tv_tuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // "0".equals(...) is false for a null groupId, so null is treated as an open group rather
        // than throwing.
        if ("0".equals(item.groupId) || item.expireTime <= 0) {
            helper.getView(R.id.ll_yikaituan).setVisibility(View.GONE);
        } else {
            TextView hour = (TextView) helper.getView(R.id.tv_hour);
            TextView minute = (TextView) helper.getView(R.id.tv_minute);
            TextView second = (TextView) helper.getView(R.id.tv_second);
            TimeUtil.timeFormatDao(item.expireTime * 1000, hour, minute, second);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanBean item) {
        TextUtil.getImagePath(getContext(), item.picUrl, (ImageView) helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_name, item.name);
        // groups 3 gives "3人拼团，立省", followed in tv_shengqian by the formatted provincialPrice.
        helper.setText(R.id.tv_renshu, item.groups + "人拼团，立省");
        helper.setText(R.id.tv_shengqian, DFUtils.getNumPrice(item.provincialPrice));
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.groupsPrice));
        TextView view = (TextView) helper.getView(R.id.tv_old_Price);
        view.setText("原价¥ " + DFUtils.getNumPrice(item.price));
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the original
        // price is always drawn crossed out.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The branch sets both the button text and ll_yikaituan visibility, so a recycled row
        // never keeps the previous product's group block.
        if ("0".equals(item.groupId)) {
            helper.getView(R.id.ll_yikaituan).setVisibility(View.GONE);
            helper.setText(R.id.tv_tuan, "立即开团");
        } else {
            helper.setText(R.id.tv_tuan, "立即参团");
            helper.getView(R.id.ll_yikaituan).setVisibility(View.VISIBLE);
            PileAvertView pile_head = (PileAvertView) helper.getView(R.id.pile_head);
            pile_head.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            // Joined count is groups minus groupsNumber: groups 5 and groupsNumber 2 show
            // "已参与拼团3人，还差" with tv_cha "2".
            helper.setText(R.id.tv_have, "已参与拼团" + (item.groups - item.groupsNumber) + "人，还差");
            helper.setText(R.id.tv_cha, "" + item.groupsNumber);
            // On a full bind the timer starts whenever groupId is not "0", with no expireTime
            // check.
            TimeUtil.timeFormatDao(item.expireTime * 1000, (TextView) helper.getView(R.id.tv_hour), (TextView) helper.getView(R.id.tv_minute), (TextView) helper.getView(R.id.tv_second));

        }

    }
}
