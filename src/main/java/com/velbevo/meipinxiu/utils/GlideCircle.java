/*
 * Crops each loaded bitmap to a circle of the requested size with Glide's circle crop; every
 * instance equals every other, so Glide's caches treat all of them as one transformation.
 */
package com.velbevo.meipinxiu.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops a picture to a circle (avatars).
 */
public class GlideCircle extends BitmapTransformation {
    /**
     * Fed into the disk cache key so circled results are stored apart from the plain picture.
     */
    private static final byte[] ID = "com.velbevo.meipinxiu.utils.GlideCircle".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, and hashCode agrees by hashing only the class name.
        return o instanceof GlideCircle;
    }

    @Override
    public int hashCode() {
        return GlideCircle.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
