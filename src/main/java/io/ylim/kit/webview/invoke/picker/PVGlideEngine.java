/*
 * Supplies the photo and video picker with image loading backed by Glide. Grid thumbnails and
 * folder covers load the item's content URI center-cropped straight into the given ImageView. The
 * preview instead loads at the screen's pixel size into a custom target that sets the drawable
 * itself and starts animated GIFs.
 */
package io.ylim.kit.webview.invoke.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PhotoVideoItem;

public class PVGlideEngine implements PVEngine {

    @Override
    public void loadSelectionImage(Context context, ImageView imageView, PhotoVideoItem item, int maxImageWidth) {
        Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadSelectionFolderImage(Context context, ImageView imageView, PhotoVideoItem item) {
        Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadPreview(Context context, ImageView preview, PhotoVideoItem item) {
        Glide.with(context)
                .asDrawable()
                .load(item.getContentUri())
                .override(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        preview.setImageDrawable(resource);
                        // A GifDrawable delivered to a custom target is not started by Glide, so
                        // it is started here after being set on the preview.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).start();
                        }
                    }

                    // When Glide clears the load the preview is left as it is.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
