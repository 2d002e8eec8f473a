/*
 * Shows brand rows with logo, name and lowest price, plus previews of up to two goods from
 * goodsList. The two preview blocks and the more-brand link are child click views, so the host's
 * listener gets the tap and the row position and must look up which goods item was meant.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ShopPinBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class ShopAdapter extends BaseQuickAdapter<ShopPinBean, BaseViewHolder> {
    public ShopAdapter() {
        super(R.layout.ui_item_shop);
        addChildClickViewIds(R.id.ll1,R.id.ll2,R.id.more_brand_ll);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopPinBean item) {
        //店铺头像
        TextUtil.getImagePath(getContext(), item.logo, (ImageView) holder.getView(R.id.tv_logo), 3);
        //店铺名
        holder.setText(R.id.tv_shop_name,item.brandName);
        //价格
        holder.setText(R.id.tv_dizhi, DFUtils.getNumPrice(item.minPrice));
        // INVISIBLE rather than GONE keeps the space of empty preview slots in the layout.
        if(item.goodsList.size()==0){
            holder.getView(R.id.ll1).setVisibility(View.INVISIBLE);
            holder.getView(R.id.ll2).setVisibility(View.INVISIBLE);
        }else if(item.goodsList.size()==1){
            holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll2).setVisibility(View.INVISIBLE);
            TextUtil.getImagePath(getContext(), item.goodsList.get(0).getPicUrl(), (ImageView) holder.getView(R.id.iv_img1), 2);
            holder.setText(R.id.tv_name1,item.goodsList.get(0).getName());
            holder.setText(R.id.tv_price1,TextUtil.changTVsize(item.goodsList.get(0).sellingPriceActive));
        }else if(item.goodsList.size()>1){
            holder.getView(R.id.ll1).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll2).setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), item.goodsList.get(0).getPicUrl(), (ImageView) holder.getView(R.id.iv_img1), 2);
            holder.setText(R.id.tv_name1,item.goodsList.get(0).getName());
            holder.setText(R.id.tv_price1,TextUtil.changTVsize(item.goodsList.get(0).sellingPriceActive));

            TextUtil.getImagePath(getContext(), item.goodsList.get(1).getPicUrl(), (ImageView) holder.getView(R.id.iv_img2), 2);
            holder.setText(R.id.tv_name2,item.goodsList.get(1).getName());
            holder.setText(R.id.tv_price2,TextUtil.changTVsize(item.goodsList.get(1).sellingPriceActive));
        }
    }
}
