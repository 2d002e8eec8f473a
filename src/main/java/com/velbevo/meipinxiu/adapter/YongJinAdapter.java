/*
 * Binds one commission record: product image, formatted time, commission amount, product and spec
 * names, member price, struck-through original price and quantity.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.YongJinBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class YongJinAdapter extends BaseQuickAdapter<YongJinBean, BaseViewHolder> {
    public YongJinAdapter() {
        super(R.layout.ui_item_yongjin);
    }

    @Override
    protected void convert(BaseViewHolder helper, YongJinBean yongJinBean) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextUtil.getImagePath(getContext(), yongJinBean.specImage, iv_image, 2);
        helper.setText(R.id.tv_time, TimeUtil.timeFormatTwo(yongJinBean.createTime));
        // price and memberPrice both go through TextUtil.changTVsize and its result becomes the
        // text, while the original price is built here as ¥ plus getNumPrice.
        helper.setText(R.id.tv_money, TextUtil.changTVsize(yongJinBean.price));
        helper.setText(R.id.tv_name, yongJinBean.goodsName);
        helper.setText(R.id.tv_guige, yongJinBean.specName);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(yongJinBean.memberPrice));
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_old_price.setText("¥" + DFUtils.getNumPrice(yongJinBean.originalPrice));
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // stay on for this view.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Quantity is prefixed with x, e.g. shoppingNumber 3 shows x3.
        helper.setText(R.id.tv_num, "x" + yongJinBean.shoppingNumber);
    }
}
