/*
 * Saves a remote image to the device gallery in one of two ways. saveHttpImage decodes the URL to
 * a bitmap with Glide, writes it as PNG to a fixed file in the app's external files folder,
 * inserts it into MediaStore and requests a media scan. saveHttpImageWidthGif downloads the raw
 * bytes with OkDownLoad into a folder under external storage named after the app, then requests a
 * scan. That keeps GIF files as they are. Both paths report the outcome with a toast.
 */
package io.ylim.kit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velbevo.core.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jfz.media.picker.core.utils.PathUtils;

public class IMSaveImageHelper {

    /**
     * Every bitmap save reuses this name, so each save replaces the previous file. The lasting
     * gallery copy comes from insertImage.
     */
    private static final String fileName =  "IMAGE.png";


    public static void saveHttpImage(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Glide delivers onResourceReady on the main thread, so the file is
                        // written there.
                        File file = getImageFile(context, fileName);
                        boolean save = saveFileForBitmap(file, bitmap);
                        if (save) {
                            insertFile(context, file);
                        } else {
                            ToastUtils.s(context, "保存失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtils.s(context, "保存失败");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    private static void insertFile(Context context, File file) {
        try {
            // insertImage copies the file into MediaStore, titled with the current milliseconds,
            // and returns a content URI string or null. A null makes Uri.parse throw, which is
            // caught below and shows the failure toast.
            String s = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getPath(), System.currentTimeMillis() + "", null);
            Uri uri = Uri.parse(s);
            String path = PathUtils.getPath(context, uri);
            Logger.e("s:" + s + ",path:" + path);
            // The scan broadcast is sent only when the URI resolves to a file path. The success
            // toast follows either way.
            if (!TextUtils.isEmpty(path)) {
                context.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
            }
            ToastUtils.s(context, "保存成功");
        } catch (Exception e) {
            ToastUtils.s(context, "保存失败");
        }
    }

    /**
     * Deletes any existing file, then creates an empty one. An IOException from createNewFile is
     * swallowed, so the returned File may not exist yet. saveFileForBitmap recreates it when
     * writing.
     */
    public static File getImageFile(Context context, String fileName) {
        File appDir = context.getExternalFilesDir("Image");
        File file = new File(appDir.getAbsolutePath() + File.separator + fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }


    public static void saveHttpImageWidthGif(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // If the package lookup fails, applicationInfo stays null and the method does nothing.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (applicationInfo != null) {
            // The app's visible label becomes the folder name.
            final String appName = packageManager.getApplicationLabel(applicationInfo).toString();
            if (isSdCardAvailable()) {
                File imageGifFileDir = getImageGifFileDir(context, appName);
                // The file name is everything after the last slash, e.g. "a/b/pic.gif" gives
                // "pic.gif". With no slash, lastIndexOf returns -1 and the whole URL is used.
                String fn = url.substring(url.lastIndexOf("/") + 1);
                DownLoadInfo downLoadInfo = new DownLoadInfo(url, imageGifFileDir.getAbsolutePath(), fn);
                OkDownLoad.impl().download(downLoadInfo, new DownLoadListenerAdapter() {
                    @Override
                    public void complete(File file) {
                        // The scan and toast are posted through OkHttpFactory's handler rather
                        // than run inside the download callback.
                        OkHttpFactory.getInstance()
                                .obtainHandler()
                                .post(() -> insertGifFile(context, file));
                    }

                    @Override
                    public void error(Exception e) {
                    }

                    @Override
                    public void update(long finished, float progress, long rate, boolean done) {
                    }
                });
            } else {
                ToastUtils.s(context, "SD卡不可用");
            }
        }
    }


    private static void insertGifFile(Context context, File file) {
        try {
            // This path makes no MediaStore insert; the scan broadcast alone adds the downloaded
            // file to the gallery.
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            ToastUtils.s(context, "保存成功");
        } catch (Exception e) {
            ToastUtils.s(context, "保存失败");
        }
    }

    // 判断 sd 卡是否可用
    public static boolean isSdCardAvailable() {
        File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
        // The root must exist and be both readable and writable.
        if (path.exists() && path.canRead() && path.canWrite()) {
            return true;
        } else {
            return false;
        }
    }

    // gif 图保存路径
    public static File getImageGifFileDir(Context context, String dirName) {
        File file = Environment.getExternalStorageDirectory();
        // Created on first use; an existing folder is reused.
        File rootDir = new File(file.getAbsolutePath() + File.separator + dirName);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }


    public static boolean saveFileForBitmap(File file, Bitmap bitmap) {
        // Any old file is deleted, and FileOutputStream creates a new one.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output. Any
            // exception returns false, and try-with-resources closes the stream in every case.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
