/*
 * Fills group-buy rows with name, price, picture, joined and missing member counts, and a
 * remaining-time text. Both convert overloads apply the same rule to tv_time: a formatted time
 * appears only when groupId is not "0" and expireTime is positive, and the timeout text appears
 * otherwise.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

import java.util.List;

/**
 * Group-buy rows. The two-argument convert fills every field including tv_time, and the payload
 * overload refreshes tv_time.
 */
public class MyTuanAdapter extends BaseQuickAdapter<PinTuanBean, BaseViewHolder> {

    public MyTuanAdapter() {
        super(R.layout.ui_item_my_tuan);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PinTuanBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Because the comparison is written as "0".equals(...), a null groupId falls through to
        // the timeout text instead of throwing.
        if (!"0".equals(item.groupId) && item.expireTime > 0) {
            // expireTime is multiplied by 1000 before TimeUtil.timeFormat; for example, 90 is
            // passed as 90000.
            helper.setText(R.id.tv_time, TimeUtil.timeFormat(item.expireTime * 1000));
        } else {
            helper.setText(R.id.tv_time, "已超时");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);

        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.price));
        TextUtil.getImagePath(getContext(), item.picUrl, helper.getView(R.id.iv_image), 2);

        // The joined count is groups minus groupsNumber. With groups 5 and groupsNumber 2 the row
        // reads "已参与3人，还差", and tv_no_num shows "2".
        helper.setText(R.id.tv_have_num, "已参与" + (item.groups - item.groupsNumber) + "人，还差");
        helper.setText(R.id.tv_no_num, item.groupsNumber + "");
        if (!"0".equals(item.groupId) && item.expireTime > 0) {
            tv_time.setText(TimeUtil.timeFormat(item.expireTime * 1000));
        } else {
            tv_time.setText("已超时");
        }
    }
}
