/*
 * Binds points-shop products. Each product shows its picture, name, price, point cost and sold
 * count. The picture is loaded through TextUtil.getImagePath, and the price is formatted by
 * TextUtil.changTVsize.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.utils.TextUtil;

public class JiFenProduceAdapter extends BaseQuickAdapter<JiFenProduceBean, BaseViewHolder> {

    public JiFenProduceAdapter() {
        super(R.layout.ui_item_jifen_produce);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenProduceBean item) {
        TextUtil.getImagePath(getContext(), item.picUrl, (ImageView) helper.getView(R.id.iv_image), 2);

        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.sellingPriceCommon));
        // The empty-string prefix turns the point value into text before setText.
        helper.setText(R.id.tv_jifen, "" + item.integral);
        // The sales count follows the "已售" label directly; for example, sales 12 is shown as
        // "已售12".
        helper.setText(R.id.tv_xiaoliang, "已售" + item.sales);
    }
}
