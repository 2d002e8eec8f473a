/*
 * Binds shop goods into the same ui_item_produce layout as the order product list. It hides the
 * ll_button action bar so rows only display, and it shows a postage tag for each item.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ShopGoodsBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class ProducesAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {


    public int type;
    public ProducesAdapter() {
        super(R.layout.ui_item_produce);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodsBean item) {


        // Hidden on each bind, so no button of the shared layout can appear or be tapped here; no
        // child click ids are registered either.
        holder.getView(R.id.ll_button).setVisibility(View.GONE);

        holder.setText(R.id.tv_name, item.goodsName);
        holder.setText(R.id.tv_guige, item.specName);
        holder.setText(R.id.tv_price, TextUtil.changTVsize(item.sellingPrice));
        TextView tv_old_Price = holder.getView(R.id.tv_old_Price);
        tv_old_Price.setText("¥" + DFUtils.getNumPrice(item.price));
        tv_old_Price.getPaint().setFlags(17); //中划线
        holder.setText(R.id.tv_num, "x" + item.goodsNumber);

        TextUtil.getImagePath(getContext(), item.goodsImage, (ImageView) holder.getView(R.id.iv_image), 2);

        TextView textView = holder.getView(R.id.is_postage);
        // isPostage 0 shows the is_postage label; every other value hides it.
        if (item.isPostage == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

    }
}
