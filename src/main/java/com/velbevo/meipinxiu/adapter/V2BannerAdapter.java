/*
 * Supplies the pages of an image banner: each page is a full-size ImageView made in code, and each
 * bind loads the bean's image into it with Glide, center-cropped and cross-faded.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class V2BannerAdapter extends BannerAdapter<BannerBean, V2BannerAdapter.ImageHolder> {
    public V2BannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Glide is bound to the application instance, so loads follow the application's lifecycle
        // rather than the hosting screen's.
        Glide.with(BaseApp.getInstance())
                .load(data.image)
                .transform(new CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes its ImageView as the root view.
            imageView = (ImageView) view;
        }
    }
}
