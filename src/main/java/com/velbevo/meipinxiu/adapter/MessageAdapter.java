/*
 * Shows one row per message channel. Types 0, 1 and 2 choose a fixed title and icon, while the
 * latest text and a relative time are set for every row. An unread badge appears only when
 * notReadNumber is non-zero.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.MessageBean;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.ui_item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);

        helper.setText(R.id.tv_content, item.latestNews);
        helper.setText(R.id.tv_time, TimeUtil.timeAgo(item.time));
        if (item.type == 0) {
            helper.setText(R.id.tv_title, "活动通知");
            iv_image.setImageResource(R.mipmap.icon_huodong);
        } else if (item.type == 1) {
            helper.setText(R.id.tv_title, "系统通知");
            iv_image.setImageResource(R.mipmap.icon_wuliu);

        } else if (item.type == 2) {
            helper.setText(R.id.tv_title, "平台通知");
            iv_image.setImageResource(R.mipmap.icon_pingtai);
        }
        // Zero hides the badge. Any other value, such as 3, is shown as "3" and made visible
        // again, because a recycled row may have hidden it.
        if (item.notReadNumber == 0) {
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_num, item.notReadNumber + "");
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
        }

    }
}
