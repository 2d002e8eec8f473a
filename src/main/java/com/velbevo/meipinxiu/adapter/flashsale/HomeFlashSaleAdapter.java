/*
 * Renders home-page flash-sale cards with an image, a title, a bold price with a struck-through
 * original price, a "直降" (price drop) label and a small "到手" (final) price. A custom view holder
 * fixes each card's width when the holder is created. onCreateDefViewHolder is overridden so that
 * convert receives that holder type. Both price texts forward taps to the adapter's item click
 * listener, looking up the item's index at tap time.
 */
package com.velbevo.meipinxiu.adapter.flashsale;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class HomeFlashSaleAdapter extends BaseQuickAdapter<FlashSaleBean.FlashSaleGoodList, HomeFlashSaleAdapter.HomeFlashSaleViewHolder> {

    public HomeFlashSaleAdapter() {
        super(R.layout.v2_item_home_flash_sale);
    }

    @Override
    protected HomeFlashSaleViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's params. The holder constructor then
        // sets its own fixed width and wrap-content height.
        return new HomeFlashSaleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_item_home_flash_sale, null));
    }

    @Override
    protected void convert(HomeFlashSaleViewHolder baseViewHolder, FlashSaleBean.FlashSaleGoodList data) {
        ImageView image = baseViewHolder.getView(R.id.image);
        // The image is centre-cropped first, then given 8dp rounded corners, converted to pixels
        // through ScreenUtil.dip2px.
        Glide.with(image)
                .load(data.getPicUrl())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(BaseApp.getInstance(), 8)))
                .into(image);
        TextView titleTv = baseViewHolder.getView(R.id.title);
        titleTv.setText(data.getGoodsName());

        TextView priceTv = baseViewHolder.getView(R.id.price);
        // The trailing space after the bold price keeps the struck-through original price from
        // touching it.
        Span span = Span.with()
                .add(Span.build("¥")
                        .textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_F51441))
                        .textSize(10))
                .add(Span.build(DFUtils.compatGetNumPrice(data.getPrice()) + " ")
                        .textStyle(Typeface.BOLD)
                        .textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_F51441))
                        .textSize(17));
        //原价
        if (data.getUnderlinedPrice() > 0) {
            // Shown only when the original price is positive. deleteLine draws it crossed out in
            // grey at size 10.
            span.add(Span.build("¥" + DFUtils.compatGetNumPrice(data.getUnderlinedPrice()))
                    .deleteLine()
                    .textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.c_A4A4A4))
                    .textSize(10)
            );
        }
        // The index is found in the current data at tap time, not at bind time. Items no longer in
        // the list are skipped, and exceptions are swallowed.
        span.totalClickListener((view, txt) -> {
                    try {
                        if (getOnItemClickListener() != null && getData() != null && getData().contains(data)) {
                            getOnItemClickListener()
                                    .onItemClick(HomeFlashSaleAdapter.this, baseViewHolder.itemView, getData().indexOf(data));
                        }
                    } catch (Exception ignored) {
                    }
                })
                .into(priceTv);
        //直降
        TextView jiangjiaTv = baseViewHolder.getView(R.id.jiangjia);
        // The amount comes straight from data.jiangJia() with no extra formatting.
        jiangjiaTv.setText("直降" + data.jiangJia() + "元");

        //到手
        TextView priceDaoshouTv = baseViewHolder.getView(R.id.price_daoshou);
        // The smaller final-price text gets the same click forwarding as the main price, so both
        // texts act like a tap on the card.
        Span.with()
                .add(Span.build("¥")
                        .textSize(9))
                .add(Span.build(DFUtils.compatGetNumPrice(data.getPrice()))
                        .textSize(11))
                .totalClickListener((view, txt) -> {
                    try {
                        if (getOnItemClickListener() != null && getData() != null && getData().contains(data)) {
                            getOnItemClickListener()
                                    .onItemClick(HomeFlashSaleAdapter.this, baseViewHolder.itemView, getData().indexOf(data));
                        }
                    } catch (Exception ignored) {
                    }
                })
                .into(priceDaoshouTv);
    }

    /**
     * Instance field initialisers run before the constructor body, so itemWidth is already
     * computed when the constructor sets the layout params.
     */
    static class HomeFlashSaleViewHolder extends BaseViewHolder {

        final int dp28 = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_28);
        /**
         * For example, a 1080px screen at density 3 gives dp28 = 84 and (1080 − 84) × 0.86 =
         * 856.56, truncated to 856px.
         */
        final int itemWidth = (int) ((ScreenUtil.getScreenWidth(BaseApp.getInstance()) - dp28) * 0.86f);

        public HomeFlashSaleViewHolder(View view) {
            super(view);
            // The width is fixed and the height wraps the content. These params replace the ones
            // discarded by the null-parent inflate.
            view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
