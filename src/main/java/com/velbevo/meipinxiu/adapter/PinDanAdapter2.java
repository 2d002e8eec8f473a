/*
 * Binds the same content as PinDanAdapter: stacked avatars, a nickname, and a tv_pin join button
 * reported as a child click. It uses the ui_item_pingdan2 layout and does not resize the avatar
 * strip.
 */
package com.velbevo.meipinxiu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PinDanBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.widget.PileAvertView;

public class PinDanAdapter2 extends BaseQuickAdapter<PinDanBean, BaseViewHolder> {
    public PinDanAdapter2() {
        super(R.layout.ui_item_pingdan2);
        addChildClickViewIds(R.id.tv_pin);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinDanBean item) {
        PileAvertView pileHead = helper.getView(R.id.pile_head);
        pileHead.setAvertImages(TextUtil.getImageList(item.avatar), 0);
        helper.setText(R.id.tv_name, item.nickName);
    }
}
