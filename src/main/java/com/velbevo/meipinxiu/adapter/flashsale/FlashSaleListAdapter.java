/*
 * Renders flash-sale goods rows with an image, a title, a price line with an optional original
 * price, a sold-percentage label and a gradient progress bar. A span-wide click listener on the
 * price text forwards taps to the adapter's own item click listener, so tapping the price behaves
 * like tapping the row. Implementing LoadMoreModule lets the adapter use a paging module.
 */
package com.velbevo.meipinxiu.adapter.flashsale;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.widget.GradientProgressBar;

public class FlashSaleListAdapter extends BaseQuickAdapter<FlashSaleBean.FlashSaleGoodList, BaseViewHolder> implements LoadMoreModule {
    public FlashSaleListAdapter() {
        super(R.layout.v2_item_flash_sale);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FlashSaleBean.FlashSaleGoodList data) {
        ShapeableImageView image = baseViewHolder.getView(R.id.image);
        Glide.with(image)
                .load(data.getPicUrl())
                .into(image);
        TextView titleTv = baseViewHolder.getView(R.id.title);
        titleTv.setText(data.getGoodsName());

        TextView priceTv = baseViewHolder.getView(R.id.price);
        // The currency sign (size 18) and the price (size 24) share the red_F51441 colour.
        // compatGetNumPrice formats both this value and the original price.
        Span span = Span.with()
                .add(Span.build("¥")
                        .textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_F51441))
                        .textSize(18))
                .add(Span.build(DFUtils.compatGetNumPrice(data.getPrice())).textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.red_F51441))
                        .textSize(24));
        //原价
        if (data.getUnderlinedPrice() > 0) {
            // Appended only when the underlined price is positive, in grey at size 11, after a
            // full-width space that separates it from the sale price.
            span.add(Span.build("　原价" + "¥" + DFUtils.compatGetNumPrice(data.getUnderlinedPrice()))
                    .textColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.c_A4A4A4))
                    .textSize(11)
            );
        }
        // The index is looked up in the current data at click time rather than captured at bind
        // time. This keeps it correct after inserts or removals. The contains check skips items
        // that are no longer in the list, and any exception is swallowed so a tap never crashes.
        span.totalClickListener((view, txt) -> {
                    try {
                        if (getOnItemClickListener() != null && getData() != null && getData().contains(data)) {
                            getOnItemClickListener()
                                    .onItemClick(FlashSaleListAdapter.this, baseViewHolder.itemView, getData().indexOf(data));
                        }
                    } catch (Exception ignored) {
                    }
                })
                .into(priceTv);

        TextView percentTv = baseViewHolder.getView(R.id.percent);
        // Uses the same formatter as the prices, producing the "已抢" (already grabbed) prefix, the
        // value, and a percent sign.
        String percent = "已抢" + DFUtils.compatGetNumPrice(data.getPerCent()) + "%";
        percentTv.setText(percent);

        GradientProgressBar progress = baseViewHolder.getView(R.id.progress);
        // The background, gradient colours and dp_10 corner radius are reapplied on every bind
        // before the progress, so a recycled bar always starts from the same style.
        progress.setProgressBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_FEC0C0));
        progress.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.red_E82828),
                ContextCompat.getColor(getContext(), R.color.red_FF0896)});
        progress.setRadius(getContext().getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_10));
        // perCent drives both the bar and the label above, so the two always show the same figure.
        progress.setProgress(data.getPerCent());
    }

    /**
     * Supplies the module that backs loadMoreModule for paging this list.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
