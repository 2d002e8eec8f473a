/*
 * Loads the picker's thumbnails and full-screen previews through Glide, starting from each item's
 * content URI. The picker library calls these engine methods. Grid cells and folder covers are
 * center-cropped straight into their ImageView. The preview loads at half the screen size into a
 * custom target instead. That lets it start GIF animation and, for a TouchImageView, set the zoom
 * limit once the drawable is shown.
 */
package io.ylim.kit.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.view.TouchImageView;

public class GlideEngine implements PVEngine {

    @Override
    public void loadSelectionImage(Context context, ImageView imageView, PhotoVideoItem item, int index) {
        // Center-crop fills the whole cell and cuts off whichever side overflows, so there are no
        // empty bars.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop();
        builder.into(imageView);
    }

    @Override
    public void loadSelectionFolderImage(Context context, ImageView imageView, PhotoVideoItem item) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop();
        builder.into(imageView);
    }

    @Override
    public void loadPreview(Context context, ImageView imageView, PhotoVideoItem item) {
        // Decoding is capped at half the screen in each dimension. For example, a 1080x1920
        // display gives an override of 540x960.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .override(context.getResources().getDisplayMetrics().widthPixels / 2, context.getResources().getDisplayMetrics().heightPixels / 2);
        // A custom target is used instead of into(imageView) so that the loaded drawable can be
        // inspected before and after it is shown.
        builder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);

                // Glide only starts GIF animation automatically for its own ImageView targets, so
                // this custom target has to start it.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).start();
                }

                if (imageView instanceof TouchImageView) {
                    // The view and drawable sizes are read 50 ms after posting rather than inside
                    // this callback.
                    imageView.postDelayed(() -> {
                        int width = resource.getIntrinsicWidth(); // 图片宽
                        int height = resource.getIntrinsicHeight(); // 图片高
                        // The intrinsic size is that of the decoded drawable, which the override
                        // above may already have reduced.
                        float wScale = imageView.getWidth() / (float) width;
                        float hScale = imageView.getHeight() / (float) height;

                        // 全图
                        if (wScale > hScale) {
                            TouchImageView tiv = (TouchImageView) imageView;
                            // Continuing the example: max zoom = (1 / 0.5) * 1.0 = 2.0. A double
                            // tap at (500, 0), top centre, then zooms in from the top edge.
                            tiv.setMaxZoom((1 / hScale) * wScale);
                            tiv.doubleTap(imageView.getWidth() / 2, 0);
                        }
                    }, 50);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
