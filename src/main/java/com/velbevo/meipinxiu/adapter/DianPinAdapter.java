/*
 * Shows collected items as square tiles, three to a row. Each tile holds a picture and a price.
 * The tile size comes from the screen width, and the picture is loaded through
 * TextUtil.getImagePath.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class DianPinAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public DianPinAdapter() {
        super(R.layout.ui_item_dianpin);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        FrameLayout fl_item = helper.getView(R.id.fl_item);
        // The outer fl_item frame is resized, not the image. If M_SCREEN_WIDTH is 1080 and
        // dp2px(55) is 165, each side is (1080 - 165) / 3 = 305.
        fl_item.getLayoutParams().width = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 55)) / 3;
        fl_item.getLayoutParams().height = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 55)) / 3;

        TextUtil.getImagePath(getContext(), item.getPic(), (ImageView) helper.getView(R.id.iv_image), 2);
        // The price is formatted by DFUtils.getNumPrice and prefixed with "¥ ", including a space.
        helper.setText(R.id.tv_price,"¥ "+ DFUtils.getNumPrice(item.getPrice()));
    }
}
