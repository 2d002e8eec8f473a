/*
 * Binds comment rows: the shown name and head picture depend on isAnonymity, followed by a
 * relative time from TimeUtil.timeAgo and the comment text.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.CommentBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class PingJiaAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public PingJiaAdapter() {
        super(R.layout.ui_item_pingjia);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView view = (ImageView) helper.getView(R.id.iv_head);
        // isAnonymity 0 shows TextUtil.getName of the nickname with the fixed niminghead image,
        // and any other value shows the plain nickname and loads avatar. Both branches set tv_name
        // and iv_head on every bind.
        if (item.isAnonymity == 0) {
            helper.setText(R.id.tv_name, TextUtil.getName(item.nickName));
            view.setImageResource(R.mipmap.niminghead);
        } else {
            helper.setText(R.id.tv_name, item.nickName);
            TextUtil.getImagePath(getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_head), 1);
        }

        helper.setText(R.id.tv_date, TimeUtil.timeAgo(item.createTime));
        helper.setText(R.id.tv_content, item.appraiseContent);
    }

}
