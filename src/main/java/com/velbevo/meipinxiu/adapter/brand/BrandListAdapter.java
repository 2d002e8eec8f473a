/*
 * Renders brand cards showing an image with only the top corners rounded, the brand name, and the
 * active selling price. Because it implements LoadMoreModule, BaseQuickAdapter can attach a
 * load-more (paging) module to it.
 */
package com.velbevo.meipinxiu.adapter.brand;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.R;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.widget.square.SquareImageView2;

public class BrandListAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read once per adapter instance from the application resources. It is used as the radius for
     * the top-left and top-right corners only; the bottom two corners are 0.
     */
    private final int dp14 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_14);

    public BrandListAdapter() {
        super(com.velbevo.meipinxiu.R.layout.item_list_brand);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrandBean data) {
        SquareImageView2 image = baseViewHolder.getView(com.velbevo.meipinxiu.R.id.item_image);
        // CenterCrop runs before GranularRoundedCorners, so the corners are cut from the already
        // cropped image. A failed load shows error_image_brand, and a successful one fades in.
        Glide.with(image)
                .load(data.getPicUrl())
                .transform(new CenterCrop(), new GranularRoundedCorners(dp14, dp14, 0, 0))
                .error(com.velbevo.meipinxiu.R.drawable.error_image_brand)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);
        TextView nameTv = baseViewHolder.getView(com.velbevo.meipinxiu.R.id.item_name);
        nameTv.setText(data.getName());

        TextView priceTv = baseViewHolder.getView(com.velbevo.meipinxiu.R.id.item_price);
        // The currency sign at size 11 and the price at size 16 go into one spannable text, so
        // they share a baseline in a single TextView.
        Span.with()
                .add(Span.build("\u00a5").textSize(11))
                .add(Span.build(DFUtils.getNumPrice(data.getSellingPriceActive())).textSize(16))
                .into(priceTv);
    }

    /**
     * Returning a BaseLoadMoreModule here is what gives this adapter a working loadMoreModule for
     * paging.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
