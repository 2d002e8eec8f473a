/*
 * Binds each image URL string in the list to a row made of an image and an error text. Each URL is
 * first loaded as a bitmap to learn its aspect ratio. The image is then sized to the screen width
 * minus 20dp, with height scaled to match, and the URL is loaded into the view. The view's tag
 * holds the URL the row currently shows, so callbacks that arrive after the row is rebound are
 * ignored.
 */
package com.velbevo.meipinxiu.adapter.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class ShopCertAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ShopCertAdapter() {
        super(R.layout.item_shop_cert);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Logger.e("----item:" + item);
        ImageView image = helper.getView(R.id.image);
        TextView error = helper.getView(R.id.error);

        // Recycled rows are rebound to new URLs; this tag lets the async callbacks below check
        // that the row still belongs to this item.
        image.setTag(R.id.image, item);
        Glide.with(getContext()).asBitmap().load(item).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                // A late bitmap for a row that now shows another URL is dropped, so it cannot
                // resize the wrong row.
                if (!item.equals(image.getTag(R.id.image))) {
                    return;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidth(BaseApp.getInstance()) - ToolsUtils.dp2px(getContext(),20);
                // Keeps the bitmap's aspect ratio: a target width of 1060px with an 800x600 bitmap
                // gives 1060*600/800 = 795. Multiplying before dividing keeps integer precision.
                layoutParams.height = layoutParams.width * height / width;
                image.setLayoutParams(layoutParams);
                Glide.with(getContext()).load(item).into(image);
                error.setVisibility(View.GONE);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Same stale-row check as above, so an old failure cannot show the error text on a
                // row that has since been rebound.
                if (!item.equals(image.getTag(R.id.image))) {
                    return;
                }
                error.setVisibility(View.VISIBLE);
                error.setText("Error!");
            }

        });


    }


}
