/*
 * Downloads an image from a URL with Glide and writes it as a PNG into the app's external files
 * "Image" directory. It then inserts that file into the system image store and asks the media
 * scanner to index the resulting path. Every save reuses one file name, so each save replaces the
 * previous file, and success or failure is reported only by toasts.
 */
package com.velbevo.meipinxiu.helper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jfz.media.picker.core.utils.PathUtils;

public class SaveImageHelper {
    /**
     * Fixed name shared by every call to saveHttpImage, so only the latest download is kept in the
     * app directory.
     */
    private static final String fileName = "IMAGE.png";

    public static void saveHttpImage(String url) {
        Glide.with(BaseApp.getInstance())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        File file = getImageFile(fileName);
                        boolean success = saveFileForBitmap(file, resource);
                        if (success) {
                            insertFile(file);
                        } else {
                            ToolsUtils.toast(BaseApp.getContext(), "保存失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToolsUtils.toast(BaseApp.getContext(), "保存失败");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private static void insertFile(File file) {
        try {
            // insertImage copies the file into the shared image store, titled with the current
            // time in milliseconds and with no description; the returned string is a content URI.
            String s = MediaStore.Images.Media.insertImage(BaseApp.getInstance().getContentResolver(), file.getPath(), System.currentTimeMillis() + "", null);
            // The URI is turned into a file path so a scan broadcast can be sent; when no path is
            // found the scan is skipped, but success is still toasted.
            String path = PathUtils.getPath(BaseApp.getInstance(), Uri.parse(s));

            Logger.e("s:" + s + ",path:" + path);
            if (!TextUtils.isEmpty(path)) {
                BaseApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
            }

            ToolsUtils.toast(BaseApp.getContext(), "保存成功");
        } catch (Exception e) {
            // Any exception from the insert, the path lookup or the broadcast shows the failure
            // toast instead.
            ToolsUtils.toast(BaseApp.getContext(), "保存失败");
        }
    }

    public static File getImageFile(String fileName) {
        File directory = BaseApp.getInstance().getExternalFilesDir("Image");
        File file = new File(directory.getAbsolutePath() + File.separator + fileName);
        // Deletes any earlier file first; a failure to create the new one is ignored and the File
        // is returned regardless.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }

    public static boolean saveFileForBitmap(File file, Bitmap bm) {
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output; any exception
            // during writing makes the method return false.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
