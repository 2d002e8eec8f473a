/*
 * Binds a product row with image, name and spec, the current price through TextUtil.changTVsize,
 * and the old price as ¥ plus the DFUtils value, struck through.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ProduceBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class ShangPinAdapter extends BaseQuickAdapter<ProduceBean, BaseViewHolder> {

    public ShangPinAdapter() {
        super(R.layout.ui_item_shangpin);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProduceBean item) {

        TextUtil.getImagePath(getContext(), item.img, (ImageView) holder.getView(R.id.iv_image), 2);
        holder.setText(R.id.tv_name,item.goodsName);
        holder.setText(R.id.tv_guige,item.goodsSpecName);
        holder.setText(R.id.tv_price,TextUtil.changTVsize(item.goodsPrice));
        TextView tv_old_Price= holder.getView(R.id.tv_old_Price);
        tv_old_Price.setText("¥" + DFUtils.getNumPrice(item.price));
        // setFlags overwrites the paint's whole flag set. No child clicks are registered, so only
        // row clicks reach the host.
        tv_old_Price.getPaint().setFlags(17); //中划线

    }
}
