/*
 * Binds one product line of an order: the spec image, name, spec, member price, struck-through
 * original price and quantity. The type given at construction decides whether each row shows its
 * after-sales button. Taps on that button reach the host through the registered child click id.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class OrderProduceAdapter extends BaseQuickAdapter<OrderProduceBean, BaseViewHolder> {
    public int type;

    public OrderProduceAdapter(int type) {
        super(R.layout.ui_item_produce);
        this.type = type;
        addChildClickViewIds(R.id.tv_shouhou);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduceBean item) {
        // Type 1 hides the after-sales button and type 2 shows it. Any other type leaves the
        // button as the layout or a previous bind left it.
        if (type == 1) {
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
        } else if (type == 2) {
            helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
        }
        TextUtil.getImagePath(getContext(), item.specImage, (ImageView) helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_guige, item.specName);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.memberPrice));
        TextView tv_oldPrice = helper.getView(R.id.tv_old_Price);
        tv_oldPrice.setText("¥" + DFUtils.getNumPrice(item.originalPrice));
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside
        // strike-through. Without it, the crossed-out price would lose anti-aliasing.
        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The quantity is shown with an x prefix, so a shoppingNumber of 3 appears as "x3".
        helper.setText(R.id.tv_num, "x" + item.shoppingNumber);
    }
}
