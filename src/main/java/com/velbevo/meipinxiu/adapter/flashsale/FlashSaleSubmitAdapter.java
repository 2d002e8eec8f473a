/*
 * Fills the confirmation row of a flash-sale order: the shop name, which opens the shop page, the
 * shipping text, the quantity, the totals and the product details with a struck-through original
 * price. ll_beizhu is registered as a child click view so the host can react to taps on the remark
 * area. setRemark stores one remark string that every row shows, then rebinds all rows.
 */
package com.velbevo.meipinxiu.adapter.flashsale;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleOrderInfoBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class FlashSaleSubmitAdapter extends BaseQuickAdapter<FlashSaleOrderInfoBean, BaseViewHolder> {
    public FlashSaleSubmitAdapter() {
        super(R.layout.v2_ui_item_flash_sale_submit);
        addChildClickViewIds(R.id.ll_beizhu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FlashSaleOrderInfoBean item) {
        TextView shopNameTV = holder.getView(R.id.tv_shop_name);
        shopNameTV.setText(item.shopName);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when getContext() is not an
        // Activity context. The shop id is passed as the "id" extra.
        shopNameTV.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ShopActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", item.shopId)));//店铺详情页

        // Precedence: isPostage == 0 means no delivery, whatever the postage is. Otherwise a
        // postage of 0 shows free express shipping, and any other value is shown as an amount on
        // both labels.
        if (item.isPostage == 0) {
            holder.setText(R.id.tv_yunfei, "不支持配送");
            holder.setText(R.id.tv_yun_price, "不支持配送");
        } else if (item.postage == 0) {
            holder.setText(R.id.tv_yunfei, "快递 免邮");
            holder.setText(R.id.tv_yun_price, "快递 免邮");
        } else {
            holder.setText(R.id.tv_yun_price, "¥ " + DFUtils.getNumPrice(item.postage));
            holder.setText(R.id.tv_yunfei, "¥ " + DFUtils.getNumPrice(item.postage));
        }

        holder.setText(R.id.tv_all_num, "共" + item.goodsNumber + "件");
        // The total is formatted first and then parsed back. A negative total is clamped, so a
        // total of −2 displays as "¥ 0" in both price fields.
        String amount = DFUtils.getNumPrice(item.totalPrice);
        if (Float.parseFloat(amount) < 0) {
            amount = "0";
        }
        holder.setText(R.id.tv_price, "¥ " + amount);
        holder.setText(R.id.tv_produce_price, "¥ " + amount);

        holder.setText(R.id.tv_name, item.goodsName);
        holder.setText(R.id.tv_guige, item.specName);
        holder.setText(R.id.pro_price, TextUtil.changTVsize(item.price));
        TextView oldPriceTv = holder.getView(R.id.tv_old_Price);
        oldPriceTv.setText("¥" + DFUtils.getNumPrice(item.underlinedPrice));
        // setFlags replaces all existing paint flags with anti-aliasing plus strike-through, so
        // the old price is always drawn crossed out.
        oldPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_num, "x" + item.goodsNumber);

        TextUtil.getImagePath(getContext(), item.goodsImage,
                (ImageView) holder.getView(R.id.iv_image), 2);

        // Every row shows the same remark text, taken from the adapter field rather than the item.
        holder.setText(R.id.tv_beizhu, remark);
    }

    /**
     * Starts empty and changes only through setRemark.
     */
    private String remark = "";

    public void setRemark(String tip) {
        remark = tip;
        // Rebinds every row so each one picks up the new remark.
        notifyDataSetChanged();
    }
}
