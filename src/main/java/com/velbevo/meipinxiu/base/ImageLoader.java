/*
 * Gives the XPopup image viewer Glide-backed loading. Each viewer page gets a new PhotoView that
 * is loaded at full resolution. getImageFile downloads an image through Glide and returns the
 * file, blocking the caller until the download ends.
 */
package com.velbevo.meipinxiu.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    int unit10M = 10 * 1024 * 1024;

    private RequestOptions buildOptions() {
        return new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Does nothing, so the viewer gets no snapshot image from this loader.
     */
    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
    }
    // 使用 Glide 显示一张网络图片
    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        // SIZE_ORIGINAL loads the full resolution so the photo view can zoom. Returns the page view.
        PhotoView photoView = new PhotoView(popupView.getContext());
        Glide.with(photoView).load(uri)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))

                .into(photoView);
        return photoView;
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        File file = null;
        try {
            // get() blocks until the download finishes, so this must run off the main thread. Any
            // failure is printed, and null is returned.
            file = Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
