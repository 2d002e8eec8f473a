/*
 * Binds one recommended product tile with a square image, name and price.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ProduceBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class TuiJianProduceAdapter extends BaseQuickAdapter<ProduceBean, BaseViewHolder> {
    public TuiJianProduceAdapter() {
        super(R.layout.ui_item_tuijian_produce);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceBean produceBean) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The image side is a quarter of the screen width less 126dp, used for both width and
        // height; e.g. with a 1080 px screen and 126dp converting to 378 px, each side is (1080 -
        // 378) / 4 = 175 px, integer division dropping any remainder.
        imageView.setLayoutParams(new LinearLayout.LayoutParams((ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 126)) / 4, (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 126)) / 4));
        TextUtil.getImagePath(getContext(), produceBean.picUrl, imageView, 2);
        helper.setText(R.id.tv_name, produceBean.name);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(produceBean.sellingPriceActive));
    }
}
