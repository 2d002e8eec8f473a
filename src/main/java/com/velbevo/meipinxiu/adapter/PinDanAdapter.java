/*
 * Shows open group-buy entries, each with a fixed-size strip of stacked avatars, a nickname and a
 * join button. Taps on the button reach the host through the tv_pin child click id.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinDanBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.PileAvertView;

public class PinDanAdapter extends BaseQuickAdapter<PinDanBean, BaseViewHolder> {
    public PinDanAdapter() {
        super(R.layout.ui_item_pindan);
        addChildClickViewIds(R.id.tv_pin);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinDanBean item) {
        LinearLayout ll1 = helper.getView(R.id.ll_1);
        // The avatar strip is sized to the screen width minus dp2px of 110, and to dp2px of 45 in
        // height. It is reset on every bind so every row gets the same size.
        ll1.setLayoutParams(new LinearLayout.LayoutParams(ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 110),
                ToolsUtils.dp2px(getContext(), 45)));
        PileAvertView pileHead = helper.getView(R.id.pile_head);
        // TextUtil.getImageList turns the avatar field into the image list that PileAvertView
        // stacks, with 0 as the second argument.
        pileHead.setAvertImages(TextUtil.getImageList(item.avatar), 0);
        helper.setText(R.id.tv_name, item.nickName);
    }
}
